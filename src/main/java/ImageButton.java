import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

/**
 * A button drawn from images: off at rest, on while pressed or while its state is set, and
 * disabled (when given) while disabled. A click posts an old-model ACTION_EVENT with the button
 * as target.
 */
public class ImageButton extends Canvas
{
  public ImageButton(String label, Image on, Image off, Image disabled)
  {
    this(label, on, off, disabled, null);
  }

  public ImageButton(String label, Image on, Image off, Image disabled,
                     ImageButtonGroup group)
  {
    labelOn = label;
    this.on = on;
    this.off = off;
    this.disabled = disabled;
    this.group = group;
  }

  public boolean getState()
  {
    return state;
  }

  public void setState(boolean b)
  {
    // In a group, setting the state makes this the group's current button.
    if (b && group != null)
      group.setCurrent(this);
    else
      setStateInternal(b);
  }

  void setStateInternal(boolean b)
  {
    state = b;
    repaint();
  }

  public void enable()
  {
    super.enable();
    repaint();
  }

  public void disable()
  {
    super.disable();
    repaint();
  }

  public void paint(Graphics g)
  {
    Image image = (!isEnabled() && disabled != null) ? disabled
      : (state || pressed) ? on : off;
    g.drawImage(image, 0, 0, this);
  }

  public boolean mouseDown(Event evt, int x, int y)
  {
    pressed = isEnabled();
    repaint();
    return true;
  }

  public boolean mouseUp(Event evt, int x, int y)
  {
    if (pressed)
    {
      pressed = false;
      if (group != null)
        group.setCurrent(this);
      repaint();
      postEvent(new Event(this, Event.ACTION_EVENT, labelOn));
    }
    return true;
  }

  public Dimension preferredSize()
  {
    return new Dimension(off.getWidth(this), off.getHeight(this));
  }

  // Fields

  String labelOn;
  ImageButtonGroup group;
  Image on, off, disabled;
  boolean state, pressed;
}
