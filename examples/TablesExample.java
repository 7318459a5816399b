/*
 * Builds an applet with a small header table and a rule table, and looks up a rule from two text
 * fields when Find is clicked. init creates every component and places it at fixed coordinates, so
 * the rule-number column and the rule table are lined up by hand. find depends on init having
 * already built mainTable.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Label;
import java.awt.TextField;

/**
 * Shows the two table controls: a Table with header texts, and a MainTable of rules with their
 * numbers on the left and a search by state and symbol.
 */
public class TablesExample extends Applet {

  Table table;
  MainTable mainTable;
  TextField state = new TextField(3);
  TextField symbol = new TextField(3);
  Button find = new Button("Find");
  Label result = new Label();

  static final String[][] RULES = { { "1", "a", "1", "b", "R" }, { "1", "b", "", "", "R" }, { "1", "_", "2", "", "L" } };

  public void init() {
    setLayout(null);
    setBackground(Color.lightGray);

    table = new Table(5, 2, 1, 1);
    String[] headers = { "", "Name", "Value" };
    for (int j = 0; j < headers.length; j++) {
      // Each header cell is made editable only around setText and locked again afterwards, so the
      // header row cannot be typed over.
      table.cells[0][j].setEditable(true);
      table.setText(headers[j], 0, j);
      table.cells[0][j].setEditable(false);
    }
    add(table);
    table.reshape(10, 10, table.preferredSize().width, table.preferredSize().height);

    // The table has fifty rows of one column, with eight visible. Row i holds the text i + 1, so
    // row 0 is labelled 1.
    ScrollingTableBody ruleNumbers = new ScrollingTableBody(50, 1, 8);
    for (int i = 0; i < 50; i++) ruleNumbers.setTableArray(i, 0, "" + (i + 1));
    mainTable = new MainTable(ruleNumbers, 50);
    mainTable.init(RULES, RULES.length);
    mainTable.drawHeaders();
    add(ruleNumbers);
    // The number column starts headersHeight - 1 pixels lower so that its rows line up with the
    // rule rows under MainTable's headers. Its width of 43 is one 42-pixel column plus the border
    // line, and 342 = 300 + 43 - 1 lets both controls share one vertical line.
    ruleNumbers.reshape(300, 10 + mainTable.headersHeight - 1, 43, 121);
    add(mainTable);
    mainTable.reshape(342, 10, 225, 185);

    add(new Label("State")).reshape(300, 200, 40, 25);
    add(state).reshape(340, 200, 40, 25);
    add(new Label("Symbol")).reshape(390, 200, 50, 25);
    add(symbol).reshape(440, 200, 40, 25);
    add(find).reshape(490, 200, 60, 25);
    add(result).reshape(300, 230, 290, 25);
    find.addActionListener(e -> find());
  }

  void find() {
    // A negative rule number means that nothing matched. Otherwise the number is zero-based, so
    // rule 0 is reported as Rule 1.
    int rule = mainTable.getRuleNum(state.getText(), symbol.getText());
    mainTable.setHilite(rule, true);
    String text;
    if (rule < 0)
      text = "No rule for state " + state.getText() + " and symbol " + symbol.getText();
    else {
      String[] out = mainTable.getOutput(rule, state.getText(), symbol.getText());
      text = "Rule " + (rule + 1) + ": state " + out[0] + ", write " + out[1] + ", move " + out[2];
    }
    // javaws shows no status line, so the answer is shown below the table too.
    result.setText(text);
    showStatus(text);
  }
}
