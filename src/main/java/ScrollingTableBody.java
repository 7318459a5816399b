/*
 * Holds an nRows by nCols array of strings and paints a window of nVisRows rows starting at
 * firstVisRow. It draws grid lines and fills the hilite row yellow. Every setter repaints, so
 * callers only change state; scrolling happens when someone calls setFirstVisRow.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A grid of strings that shows nVisRows rows from firstVisRow, with fixed column width and row
 * height; the highlighted row is filled.
 */
class ScrollingTableBody extends Canvas {

  int nRows;
  int nCols;
  int nVisRows;
  int firstVisRow = 0;
  int colWidth = 42;
  int rowHeight = 15;
  /**
   * The value -1 matches no row, so nothing is filled.
   */
  int hilite = -1;
  int nNonEmptyRows = 0; // the leading rows that hold any text
  String[][] tableArray;

  ScrollingTableBody(int nRows, int nCols, int nVisRows) {
    this.nRows = nRows;
    this.nCols = nCols;
    this.nVisRows = nVisRows;
    tableArray = new String[nRows][nCols];
    setBackground(Color.white);
  }

  public int getColWidth() { return colWidth; }
  public int getRowHeight() { return rowHeight; }
  /**
   * The extra pixel leaves room for the bottom grid line at nVisRows * rowHeight. For example, 8
   * rows give 121, the height TablesExample gives its number column.
   */
  public int getVisHeight() { return nVisRows * rowHeight + 1; }
  public int getnRows() { return nRows; }
  public int getnVisRows() { return nVisRows; }
  public int getFirstVisRow() { return firstVisRow; }
  /**
   * This can lie beyond nRows near the end of the table; paint draws the lines of such rows but no
   * text.
   */
  public int getLastVisRow() { return firstVisRow + nVisRows - 1; }
  public String[][] getTableContents() { return tableArray; }
  public int getnNonEmptyRows() { return nNonEmptyRows; }
  public String[] getRow(int i) { return tableArray[i]; }

  public void setTableArray(int row, int col, String s) {
    tableArray[row][col] = s;
    repaint();
  }

  public void setHilite(int row, boolean repaint) {
    hilite = row;
    if (repaint) repaint();
  }

  public void setFirstVisRow(int row) {
    firstVisRow = row;
    repaint();
  }

  public void paint(Graphics g) {
    FontMetrics fm = g.getFontMetrics();
    int width = nCols * colWidth;
    for (int i = 0; i < nVisRows; i++) {
      int row = firstVisRow + i;
      int y = i * rowHeight;
      if (row == hilite) {
        g.setColor(Color.yellow);
        g.fillRect(0, y, width, rowHeight);
      }
      g.setColor(Color.black);
      g.drawLine(0, y, width, y);
      // The row < nRows test sits in the loop condition, so rows past the end get grid lines only.
      for (int j = 0; row < nRows && j < nCols; j++) {
        // The text baseline sits near the middle of the row: with rowHeight 15 and an ascent of
        // 11, it is y + 12.
        if (tableArray[row][j] != null)
          g.drawString(tableArray[row][j], j * colWidth + 3, y + (rowHeight + fm.getAscent()) / 2 - 1);
      }
    }
    g.drawLine(0, nVisRows * rowHeight, width, nVisRows * rowHeight);
    for (int j = 0; j <= nCols; j++)
      g.drawLine(j * colWidth, 0, j * colWidth, nVisRows * rowHeight);
  }
}
