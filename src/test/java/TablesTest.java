/*
 * JUnit tests that drive a fresh TablesExample in a 600x240 host and check three parts: a plain
 * Table that keeps its edited values while its rows scroll, the MainTable of rules with its left
 * column of rule numbers, and Find, which looks up a rule by state and symbol. scroll moves a
 * scrollbar and sends the event its arrows would. type sends one key for each character.
 */
import static org.junit.Assert.*;
import static testhost.AppletHost.*;

import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.KeyEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import testhost.AppletHost;

public class TablesTest {

  AppletHost host;
  TablesExample example;

  @Before
  public void start() {
    example = new TablesExample();
    host = new AppletHost(example, 600, 240);
  }

  @After
  public void stop() {
    host.close();
  }

  static void scroll(Scrollbar sb, int value) {
    onEdt(() -> {
      // as the arrows do
      int type = (value > sb.getValue()) ? AdjustmentEvent.UNIT_INCREMENT : AdjustmentEvent.UNIT_DECREMENT;
      sb.setValue(value);
      // setValue fires no AdjustmentEvent, so the event is dispatched by hand to reach the table's
      // listener.
      sb.dispatchEvent(new AdjustmentEvent(sb, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, type, value));
    });
  }

  static void type(java.awt.Component c, String text) {
    for (char ch : text.toCharArray()) key(c, KeyEvent.getExtendedKeyCodeForChar(ch), ch);
  }

  @Test
  public void tableCellsAreEditedAndKeptWhileScrolling() {
    Table table = example.table;
    assertEquals("Name", table.getText(0, 1));
    // cells[1][1] is the first body row below the headers, and its value is kept at
    // cellValues[0][0], without the header row and the first column.
    Cell cell = table.cells[1][1];
    click(cell, 5, 5);
    assertSame(cell, table.current);
    type(cell, "abc");
    key(cell, KeyEvent.VK_BACK_SPACE, '\b');
    assertEquals("ab", table.cellValues[0][0]);
    // After one row of scrolling, the same cell shows the still empty second row. A Z typed now
    // goes to cellValues[1][0], and scrolling back brings "ab" into view again.
    scroll(table.sb, 1);
    assertNull(cell.getText());
    type(cell, "Z");
    assertEquals("Z", table.cellValues[1][0]);
    scroll(table.sb, 0);
    assertEquals("ab", cell.getText());
    click(cell, cell.fm.charWidth('a') + 1, 5); // the left half of the first character
    key(cell, KeyEvent.VK_BACK_SPACE, '\b');
    // A backspace with the caret before the first character deletes nothing.
    assertEquals("ab", cell.getText());
    Cell header = table.cells[0][1];
    click(header, 5, 5);
    type(header, "x");
    key(header, KeyEvent.VK_BACK_SPACE, '\b');
    // The header row takes no typing or deletion, so it still reads "Name".
    assertEquals("Name", header.getText());
  }

  @Test
  public void mainTableShowsEditsAndScrollsToTheLastRow() {
    MainTable main = example.mainTable;
    EditableScrollingTableBody body = main.inputOutputTable.estb;
    assertArrayEquals(new String[] { "1", "a", "1", "b", "R" }, main.getTableContents()[0]);
    assertEquals(3, main.getnNonEmptyRows());
    assertNotNull(main.mainHeaders);

    // x = 4 column widths + 2 and y = 3 row heights + 2 open the move column of the fourth row.
    // Typing L makes the row non-empty, so the count goes from 3 to 4, and deleting the L takes it
    // back to 3.
    click(body, body.getColWidth() * 4 + 2, body.getRowHeight() * 3 + 2);
    type(body, "Lx");
    key(body, KeyEvent.VK_BACK_SPACE, '\b');
    assertEquals("L", main.getTableContents()[3][4]);
    assertEquals(4, main.getnNonEmptyRows());
    key(body, KeyEvent.VK_BACK_SPACE, '\b');
    assertEquals(3, main.getnNonEmptyRows());

    Scrollbar sb = main.inputOutputTable.sb;
    scroll(sb, sb.getMaximum() - sb.getVisibleAmount());
    // At the end of the range, the body shows rows 42 to 49 of 50, so the left column's first
    // visible row must follow to 42.
    assertEquals(49, body.getLastVisRow());
    assertEquals(42, main.inputOutputTable.leftCol.getFirstVisRow());
  }

  @Test
  public void findHighlightsTheRuleAndShowsItsOutput() {
    onEdt(() -> { example.state.setText("1"); example.symbol.setText("b"); });
    press(example.find);
    // hilite counts from 0, so index 1 is the rule shown as "Rule 2".
    assertEquals(1, main().estb.hilite);
    assertEquals("Rule 2: state 1, write b, move R", host.status);
    onEdt(() -> example.symbol.setText("z"));
    press(example.find);
    assertEquals("No rule for state 1 and symbol z", host.status);
    onEdt(() -> { example.state.setText(""); example.symbol.setText(""); });
    press(example.find);
    // Empty fields still run the lookup and are echoed as empty strings in the message.
    assertEquals("No rule for state  and symbol ", host.status);
  }

  TuringEditableScrollingTable main() {
    return example.mainTable.inputOutputTable;
  }
}
