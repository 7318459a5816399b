/*
 * Draws the five two-line column titles, each centred over a column as wide as the table's
 * columns. That width is read once, at construction.
 */
import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * The two-line titles of the five rule columns, each as wide as the table's columns.
 */
class MainHeaders extends Canvas {

  static final String[][] TITLES = { { "Input", "State" }, { "Input", "Symbol" },
      { "Output", "State" }, { "Output", "Symbol" }, { "", "Move" } };
  int colWidth;

  MainHeaders(EditableScrollingTable table) {
    colWidth = table.getColWidth();
    setFont(new Font("SansSerif", Font.BOLD, 9));
  }

  public void paint(Graphics g) {
    FontMetrics fm = g.getFontMetrics();
    int bottom = size().height - fm.getDescent() - 2;
    for (int j = 0; j < TITLES.length; j++)
      for (int k = 0; k < 2; k++) {
        String s = TITLES[j][k];
        // Line k = 0 sits one font height above the bottom line k = 1.
        g.drawString(s, j * colWidth + (colWidth - fm.stringWidth(s)) / 2, bottom - (1 - k) * fm.getHeight());
      }
  }
}
