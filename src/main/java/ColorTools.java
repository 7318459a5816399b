import java.awt.Color;
import java.awt.Graphics;

/**
 * Colour tables for fading highlights.
 **/

class ColorTools
{
  //--------------------------------------------------------------------

  /**
   * n colours from one colour to the other, interpolated in hue, saturation and brightness.
   **/

  public static Color[] interpArrayHSB(Color from, Color to, int n)
  {
    float[] a = Color.RGBtoHSB(from.getRed(), from.getGreen(), from.getBlue(), null);
    float[] b = Color.RGBtoHSB(to.getRed(), to.getGreen(), to.getBlue(), null);
    Color[] colors = new Color[n];
    for (int i = 0; i < n; i++)
    {
      float t = (n == 1) ? 1 : (float) i / (n - 1);
      colors[i] = Color.getHSBColor(a[0] + t * (b[0] - a[0]), a[1] + t * (b[1] - a[1]),
                                    a[2] + t * (b[2] - a[2]));
    }
    return colors;
  }

  //--------------------------------------------------------------------

  /**
   * Sets colors[k], k growing by one every STEP_MILLIS since time; the last entry is the colour
   * at rest, and a time of 0 is at rest. True while the fade goes on.
   **/

  public static boolean setColor(Graphics g, Color[] colors, long time)
  {
    int last = colors.length - 1;
    int k = (time == 0) ? last
      : (int) Math.min(last, (System.currentTimeMillis() - time) / STEP_MILLIS);
    g.setColor(colors[k]);
    return k < last;
  }

  static final int STEP_MILLIS = 100;
}
