/*
 * Lets the user pick a cell of a ScrollingTableBody with the mouse and type into it, outlining the
 * picked cell in blue. After every edit it recounts nNonEmptyRows, which the base class reports
 * through getnNonEmptyRows.
 */
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;

/**
 * A ScrollingTableBody whose cells are edited: a click picks a cell, typed characters are added to
 * it and Backspace takes the last one off.
 */
class EditableScrollingTableBody extends ScrollingTableBody {

  int currentRow = -1;
  int currentCol = -1;

  EditableScrollingTableBody(int nRows, int nCols, int nVisRows) {
    super(nRows, nCols, nVisRows);
  }

  public boolean mouseDown(Event e, int x, int y) {
    int row = firstVisRow + y / rowHeight;
    int col = x / colWidth;
    // A click below the last row, beyond the visible window or past the last column leaves the
    // current cell unchanged.
    if (row < nRows && row <= getLastVisRow() && col < nCols) {
      currentRow = row;
      currentCol = col;
      requestFocus();
      repaint();
    }
    return true;
  }

  public boolean keyDown(Event e, int key) {
    // No key is taken until a cell has been clicked.
    if (currentRow < 0) return false;
    String s = tableArray[currentRow][currentCol];
    if (s == null) s = "";
    if (key == Event.BACK_SPACE || key == Event.DELETE) {
      if (s.length() > 0) s = s.substring(0, s.length() - 1);
    } else if (key >= 32 && key <= 126) {
      s = s + (char) key;
    } else return false;
    setTableArray(currentRow, currentCol, s);
    // The leading rows holding any text
    nNonEmptyRows = 0;
    // The count stops at the first row without text, so text below a gap is not counted: for
    // example, rows 0, 1 and 3 filled give 2.
    while (nNonEmptyRows < nRows && hasText(tableArray[nNonEmptyRows]))
      nNonEmptyRows++;
    return true;
  }

  static boolean hasText(String[] row) {
    for (String s : row)
      if (s != null && s.length() > 0) return true;
    return false;
  }

  public void paint(Graphics g) {
    super.paint(g);
    if (currentRow >= firstVisRow && currentRow <= getLastVisRow()) {
      g.setColor(Color.blue);
      g.drawRect(currentCol * colWidth + 1, (currentRow - firstVisRow) * rowHeight + 1, colWidth - 2, rowHeight - 2);
    }
  }
}
