/*
 * Drives an AWT applet from tests the way a browser would. The constructor makes the host the
 * applet's stub and context, puts the applet in a visible frame, runs init and start, and then
 * waits for the event queue to settle; close stops, destroys and disposes in that order. The
 * static helpers build mouse, key and action events and dispatch them on the event dispatch thread
 * through onEdt, which then calls idle, so each action returns only after its events and whatever
 * they queued have been handled. dialog and button find windows and controls by title or label for
 * later assertions.
 */
package testhost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * Hosts an applet the way a browser does: a stub and context whose code base is the folder with
 * the GIFs, the applet in a frame, init and start. Input is sent as AWT events.
 */
public class AppletHost implements AppletStub, AppletContext {

  /**
   * Both the code base and the document base resolve to this folder. The webstart.dir system
   * property overrides it, and a relative path resolves against the working directory.
   */
  public static final File DIR = new File(System.getProperty("webstart.dir", "target/webstart"));
  public final Applet applet;
  public final Frame frame = new Frame();
  /**
   * Holds the last text the applet passed to showStatus; it starts empty.
   */
  public String status = "";

  public AppletHost(Applet applet, int width, int height) {
    this.applet = applet;
    // The stub has to be set before init so that getCodeBase and getImage already work inside
    // init.
    applet.setStub(this);
    applet.setPreferredSize(new Dimension(width, height));
    frame.add(applet);
    // pack sizes the frame from the preferred size set just above.
    frame.pack();
    frame.setVisible(true);
    applet.init();
    applet.start();
    // Lays out the frame again, now that init and start have run.
    frame.validate();
    idle();
  }

  public void close() {
    applet.stop();
    applet.destroy();
    frame.dispose();
  }

  /** Waits until the event queue has handled what is queued, and a little more for peers. */
  public static void idle() {
    try {
      // The sleep gives native peers time to post their events. The empty invokeAndWait then
      // returns only after everything queued before it has been handled. Any exception, including
      // an interruption, is rethrown unchecked so the test fails.
      Thread.sleep(150);
      EventQueue.invokeAndWait(() -> { });
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void onEdt(Runnable r) {
    try {
      // invokeAndWait blocks the caller until r returns, so an r that opens a modal dialog would
      // block here; use later for those.
      EventQueue.invokeAndWait(r);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    idle();
  }

  /** Runs r on a thread of its own: for actions that open a modal dialog. */
  public static void later(Runnable r) {
    // The thread is not joined; the caller finds the dialog it opens with dialog(title).
    new Thread(r).start();
  }

  public static void click(Component c, int x, int y) {
    click(c, x, y, 1);
  }

  public static void click(Component c, int x, int y, int count) {
    // Press and release share one timestamp. count goes into clickCount, so a count of 2 gives a
    // double click.
    long t = System.currentTimeMillis();
    onEdt(() -> {
      c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, t, 0, x, y, count, false, MouseEvent.BUTTON1));
      c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, t, 0, x, y, count, false, MouseEvent.BUTTON1));
    });
  }

  public static void key(Component c, int keyCode, char ch) {
    // Only KEY_PRESSED is dispatched, with no KEY_TYPED or KEY_RELEASED following it.
    onEdt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode, ch)));
  }

  public static void press(Button b) {
    // Dispatching ACTION_PERFORMED directly reaches the button's action listeners without any
    // mouse events; the action command is the label.
    onEdt(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
  }

  /** The showing dialog with this title, waited for up to five seconds. */
  public static Dialog dialog(String title) {
    // Fifty rounds of idle, each sleeping about 150 ms, make up the five-second limit.
    for (int i = 0; i < 50; i++) {
      for (Window w : Window.getWindows())
        if (w instanceof Dialog && w.isShowing() && ((Dialog) w).getTitle().equals(title))
          return (Dialog) w;
      idle();
    }
    throw new AssertionError("no dialog " + title);
  }

  public static Button button(Container c, String label) {
    for (Component child : c.getComponents()) {
      // Labels are trimmed before they are compared, so " OK " matches "OK". The search is depth
      // first, the first match in component order wins, and null means no match.
      if (child instanceof Button && ((Button) child).getLabel().trim().equals(label))
        return (Button) child;
      if (child instanceof Container) {
        Button b = button((Container) child, label);
        if (b != null) return b;
      }
    }
    return null;
  }

  // AppletStub

  public boolean isActive() { return true; }
  /**
   * Relative URLs from the page therefore resolve in the same folder as the code.
   */
  public URL getDocumentBase() { return getCodeBase(); }
  public URL getCodeBase() {
    try {
      return DIR.getAbsoluteFile().toURI().toURL();
    } catch (MalformedURLException e) {
      throw new RuntimeException(e);
    }
  }
  /**
   * getParameter returns null for every name.
   */
  public String getParameter(String name) { return null; }
  public AppletContext getAppletContext() { return this; }
  /**
   * Only the applet is resized; the frame is not packed again.
   */
  public void appletResize(int width, int height) { applet.setSize(width, height); }

  // AppletContext

  public AudioClip getAudioClip(URL url) { return null; }
  public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
  public Applet getApplet(String name) { return null; }
  /**
   * Only the hosted applet is listed, although getApplet finds none by name.
   */
  public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(applet)); }
  public void showDocument(URL url) { }
  public void showDocument(URL url, String target) { }
  public void showStatus(String status) { this.status = status; }
  public void setStream(String key, InputStream stream) { }
  public InputStream getStream(String key) { return null; }
  public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
