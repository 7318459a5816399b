import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

/**
 * A box of text: symText in symbolic mode, binText in binary mode, on a background that fades
 * after a flash (white without colours).
 **/

class TextBox extends Sprite
{
  //--------------------------------------------------------------------

  public TextBox(Stage stage, int x, int y, int width, int height, String symText,
                 String binText, Font font, boolean framed, boolean centered)
  {
    super(stage, new Point(x, y));
    this.width = width;
    this.height = height;
    this.font = font;
    this.framed = framed;
    this.centered = centered;
    setText(symText, binText);
  }

  //--------------------------------------------------------------------

  public void setText(String symText, String binText)
  {
    this.symText = symText;
    this.binText = binText;
    markDirty();
  }

  public void setBGColors(Color[] colors)
  {
    bgColors = colors;
    markDirty();
  }

  public void flash()
  {
    time = System.currentTimeMillis();
    markDirty();
  }

  //--------------------------------------------------------------------

  public boolean drawAll(Graphics g)
  {
    markClean();

    if (bgColors == null)
      g.setColor(Color.white);
    else
      dirty |= ColorTools.setColor(g, bgColors, time);
    g.fillRect(x, y, width, height);

    g.setColor(Color.black);
    // The frame's right and bottom lines are the last pixels of the box, so neighbours that
    // overlap by one pixel share a line.
    if (framed)
      g.drawRect(x, y, width - 1, height - 1);

    String text = (stage.getMode() == 1) ? symText : binText;
    g.setFont(font);
    FontMetrics fm = g.getFontMetrics();
    int textX = centered ? x + (width - fm.stringWidth(text)) / 2 : x + MARGIN;
    g.drawString(text, textX, y + (height + fm.getAscent() - fm.getDescent()) / 2);

    return dirty;
  }

  //--------------------------------------------------------------------

  // Fields

  static final int MARGIN = 4;
  String symText, binText;
  Font font;
  boolean framed, centered;
  Color[] bgColors;
  long time;
}
