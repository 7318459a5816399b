/*
 * Draws a list of sprites into an off-screen image and copies it to the panel in one drawImage,
 * and sends each mouse press to the first sprite that contains the point. addSprite appends to the
 * Vector and asks for a repaint. paint then has every sprite draw into the image and schedules
 * itself again while any sprite reports it is still fading. getMode returns a field that starts at
 * 1.
 */
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.util.Vector;

/**
 * The surface sprites are drawn on, through an off-screen image. The null layout lets an edit
 * field sit on it.
 **/

class Stage extends Panel
{
  //--------------------------------------------------------------------

  public Stage()
  {
    setLayout(null);
  }

  public void addSprite(Sprite sprite)
  {
    sprites.addElement(sprite);
    repaint();
  }

  /**
   * 1 symbolic, 2 binary
   **/

  public int getMode()
  {
    return mode;
  }

  //--------------------------------------------------------------------

  public void update(Graphics g)
  {
    // Calls paint directly instead of the default update, which would clear the panel first; paint
    // already fills the whole image, so the clear would only add flicker.
    paint(g);
  }

  public synchronized void paint(Graphics g)
  {
    Dimension d = size();
    // The image is rebuilt only when it is missing or the panel's size has changed, for example
    // from 600x350 to 600x400; otherwise the same image is reused, so the background fill below is
    // needed to wipe the last frame.
    if (offscreen == null || offscreen.getWidth(null) != d.width
        || offscreen.getHeight(null) != d.height)
      offscreen = createImage(d.width, d.height);
    Graphics og = offscreen.getGraphics();
    og.setColor(getBackground());
    og.fillRect(0, 0, d.width, d.height);

    boolean fading = false;
    for (int i = 0; i < sprites.size(); i++)
      fading |= ((Sprite) sprites.elementAt(i)).drawAll(og);
    og.dispose();
    g.drawImage(offscreen, 0, 0, this);

    // While a fade runs, draw again shortly.
    if (fading)
      repaint(REPAINT_MILLIS);
  }

  //--------------------------------------------------------------------

  public boolean mouseDown(Event evt, int x, int y)
  {
    // Sprites are tried in the order they were added, and only the first hit gets the event;
    // returning false leaves an unhandled press to other handlers.
    for (int i = 0; i < sprites.size(); i++)
    {
      Sprite sprite = (Sprite) sprites.elementAt(i);
      if (sprite.inside(x, y))
      {
        sprite.mouseHandle(evt);
        return true;
      }
    }
    return false;
  }

  //--------------------------------------------------------------------

  // Fields

  static final int REPAINT_MILLIS = 50;
  Vector sprites = new Vector();
  int mode = 1;
  Image offscreen;
}
