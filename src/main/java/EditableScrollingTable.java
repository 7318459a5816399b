/*
 * Combines an editable table body with a vertical scrollbar, using absolute pixel placement. Most
 * getters and setters forward to the body. `initScrollBar` sizes the scrollbar thumb in proportion
 * to the visible share of rows.
 */
import java.awt.Color;
import java.awt.Panel;
import java.awt.Scrollbar;

class EditableScrollingTable extends Panel {
  EditableScrollingTableBody estb;
  Scrollbar sb;

  EditableScrollingTable(int nRows, int nCols, int nVisRows) {
 
    estb = new EditableScrollingTableBody(nRows,nCols,nVisRows);

  	sb = new Scrollbar(Scrollbar.VERTICAL);
  	sb.setBackground(Color.white);     
    
    // The 121 passed here matches the scrollbar height set by `reshape` below.
    initScrollBar(sb, 121, estb.getnRows(), estb.getnVisRows(), estb.getFirstVisRow());
    
    // With no layout manager, the `reshape` calls give absolute bounds. The body is 210 pixels
    // wide, and the 15-pixel scrollbar sits against its right edge at x = 210.
    setLayout(null);
    estb.reshape(0,0,210,185);
    add(estb);
    sb.reshape(210,0,15,121);
    add(sb);
    
  }

  public int getColWidth() { return estb.getColWidth(); }
  public int getRowHeight() { return estb.getRowHeight(); }
  public int getTableBodyWidth() { return estb.getWidth(); }
  public int getVisHeight() { return estb.getVisHeight(); }
  public int getnRows() { return estb.getnRows(); }
  public int getnVisRows() { return estb.getnVisRows(); }
  public int getFirstVisRow() { return estb.getFirstVisRow(); }
  public int getLastVisRow() { return estb.getLastVisRow(); }
  public String[][] getTableContents() { return estb.getTableContents(); }
  public int getnNonEmptyRows() { return estb.getnNonEmptyRows(); }
  public String[] getRow(int i) { return estb.getRow(i); }
  public int getScrollBarWidth() { return sb.preferredSize().width; }

  public void setHilite(int ruleNum, boolean repaint) { estb.setHilite(ruleNum, repaint); }
  public void setTableArray(int row, int col, String s) { estb.setTableArray(row, col, s); }

  public void initScrollBar(Scrollbar sb, int height, int nRows, int nVisRows, int firstVisRow) {

    int value = firstVisRow;
    double d;

    // The thumb covers the visible share of the track. For a height of 121, 16 rows and 8 visible,
    // d is 0.5, the thumb is 60 and max is 68.
    d = (double)nVisRows/nRows;
    int bubbleSize = (int)(height * d);
    // The minimum is the initial first visible row, not zero, so the value starts at the bottom of
    // the range.
    int min = firstVisRow;
    // AWT stops the value at max - bubbleSize, so 16 rows with 8 visible reach 8, the last row.
    int max = nRows - nVisRows + bubbleSize;

    sb.setValues(value,bubbleSize,min,max);
  }
}
