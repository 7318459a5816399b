/*
 * Draws a filled rectangle either in a fixed colour or in a highlight colour that fades with time
 * after flash. The first constructor makes a framed rectangle at the given bounds with no fixed
 * colour, so it fades. The second makes an unframed 7-pixel square in a fixed colour, centred
 * where one node's x meets another node's y. Mouse input is ignored, and no point ever counts as
 * inside.
 */
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Point;

/**
 * A rectangle irrespective of highlighting
 **/

class SpriteRect extends Sprite
{
  //--------------------------------------------------------------------

  public SpriteRect(Stage stage, int x, int y, int width, int height)
  {
    super(stage, new Point(0, 0));
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    framed = true;
  }
  //--------------------------------------------------------------------

  public SpriteRect(Stage stage, Color bgColor, Node horiz, Node vert)
  {
    super(stage, new Point(0, 0));
    this.bgColor = bgColor;
    int xCenter = horiz.location().x;
    int yCenter = vert.location().y;
    // RECT_SIZE / 2 is 3, so a centre of (50, 80) puts the square's corner at (47, 77).
    x = xCenter - (RECT_SIZE / 2);
    y = yCenter - (RECT_SIZE / 2);
    width = RECT_SIZE;
    height = RECT_SIZE;
    markDirty();
  }

  //--------------------------------------------------------------------

  public boolean inside(int x, int y)
  {
    return false;
  }

  public void mouseHandle(Event event)
  {
    // Do nothing
  }

  //--------------------------------------------------------------------
  // Starts the highlight fade from the current time

  public void flash()
  {
    // drawAll measures the fade from this time.
    time = System.currentTimeMillis();
    markDirty();
  }

  //--------------------------------------------------------------------

  public boolean drawAll(Graphics g)
  {
    markClean();

    // With no fixed colour, ColorTools.setColor picks the fade colour from time, and a true result
    // keeps the rectangle dirty for another draw.
    g.setPaintMode();

    // Fixed color if given, otherwise the fading highlight color
    if (bgColor != null)
      g.setColor(bgColor);
    else
      dirty |= ColorTools.setColor(g, bgColors, time);

    g.fillRect(x, y, width, height);

    if (framed)
    {
      g.setColor(Color.black);
      // drawRect outlines width + 1 by height + 1 pixels, so the frame reaches one pixel past the
      // fill on the right and bottom.
      g.drawRect(x, y, width, height);
    }

    // Propagate "dirt"...

    if (dirtyPartner != null)
      dirtyPartner.markDirty();

    return dirty;
  }

  //--------------------------------------------------------------------

  public String toString()
  {
    return getClass().getName() + "[]";
  }

  //--------------------------------------------------------------------

  // Fields

  static final int RECT_SIZE = 7;
  Color bgColor;
  boolean framed = false;

  static final int COLOR_COUNT = 10;
  /**
   * Ten colours interpolated in HSB from green to light grey, used for the fade.
   */
  static Color[] bgColors = ColorTools.interpArrayHSB(Color.green, new Color
          (224, 224, 224), COLOR_COUNT);

  long time;
}
