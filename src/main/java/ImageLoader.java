import java.applet.Applet;
import java.awt.Image;
import java.awt.MediaTracker;
import java.util.Hashtable;

/**
 * Loads name + ".gif" from the code base for each name, and waits until all are loaded.
 **/

class ImageLoader
{
  public ImageLoader(Applet applet, String[] names)
  {
    MediaTracker tracker = new MediaTracker(applet);
    for (int i = 0; i < names.length; i++)
    {
      Image image = applet.getImage(applet.getCodeBase(), names[i] + ".gif");
      images.put(names[i], image);
      tracker.addImage(image, 0);
    }
    try
    {
      tracker.waitForAll();
    }
    catch (InterruptedException e)
    {
    }
  }

  public Image getImage(String name)
  {
    return (Image) images.get(name);
  }

  public void dispose()
  {
    for (Object image : images.values())
      ((Image) image).flush();
    images.clear();
  }

  Hashtable images = new Hashtable();
}
