import java.awt.Event;

/**
 * An EditableScrollingTable of rules (input state, input symbol, output state, output symbol,
 * move) whose scrollbar moves the body and the left column of rule numbers together.
 */
class TuringEditableScrollingTable extends EditableScrollingTable {

  ScrollingTableBody leftCol;

  TuringEditableScrollingTable(int nRows, int nCols, int nVisRows, ScrollingTableBody leftCol) {
    super(nRows, nCols, nVisRows);
    this.leftCol = leftCol;
  }

  public boolean handleEvent(Event e) {
    if (e.target == sb) {
      estb.setFirstVisRow(sb.getValue());
      leftCol.setFirstVisRow(sb.getValue());
      return true;
    }
    return super.handleEvent(e);
  }

  /** The first non-blank row whose input state and symbol are these, or -1 when none. */
  public int getRuleNum(String inputState, String inputSymbol) {
    String[][] rows = getTableContents();
    for (int i = 0; i < rows.length; i++)
      if (EditableScrollingTableBody.hasText(rows[i]) && inputState.equals(rows[i][0]) && inputSymbol.equals(rows[i][1])) return i;
    return -1;
  }

  /** Output state, symbol and move of a rule; an empty output state or symbol keeps the input one. */
  public String[] getOutput(int ruleNum, String inputState, String inputSymbol) {
    String[] row = getRow(ruleNum);
    String state = (row[2] == null || row[2].equals("")) ? inputState : row[2];
    String symbol = (row[3] == null || row[3].equals("")) ? inputSymbol : row[3];
    return new String[] { state, symbol, row[4] };
  }
}
