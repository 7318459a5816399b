import java.awt.Event;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Something drawn on a Stage. markDirty asks the stage to repaint.
 **/

abstract class Sprite
{
  //--------------------------------------------------------------------

  public Sprite(Stage stage, Point location)
  {
    this.stage = stage;
    x = location.x;
    y = location.y;
  }

  //--------------------------------------------------------------------

  public void markDirty()
  {
    dirty = true;
    stage.repaint();
  }

  public void markClean()
  {
    dirty = false;
  }

  //--------------------------------------------------------------------

  public boolean inside(int x, int y)
  {
    return x >= this.x && x < this.x + width && y >= this.y && y < this.y + height;
  }

  public void mouseHandle(Event event)
  {
  }

  //--------------------------------------------------------------------

  /**
   * Draws the sprite; true while it is still changing (a fade is running).
   **/

  public abstract boolean drawAll(Graphics g);

  //--------------------------------------------------------------------

  // Fields

  Stage stage;
  int x, y, width, height;
  boolean dirty;
  Sprite dirtyPartner;
}
