/*
 * Reads and writes the CPU's state as data streams. load reads the default file from a URL under
 * the code base and ignores any IOException. loadFromDialog and saveAs pick a file with a
 * FileDialog opened in the code base folder, and they record it in current only when the read or
 * write returns true. save writes to current, or falls back to saveAs when there is none. canSave
 * reports whether a current file exists, and clearSave and dispose forget it.
 */
import java.applet.Applet;
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Opens and saves the CPU's state in files of the applet's code base folder, and keeps the
 * current file that Save writes.
 **/

class State
{
  //--------------------------------------------------------------------

  public State(Applet applet, String fileName)
  {
    this.applet = applet;
    this.fileName = fileName;
  }

  //--------------------------------------------------------------------

  /**
   * Reads fileName from the code base; with none there the CPU stays blank.
   **/

  public void load()
  {
    try
    {
      // The URL is resolved against the code base. A missing or unreadable file raises an
      // IOException, which is swallowed, so start-up goes on.
      read(new URL(applet.getCodeBase(), fileName).openStream());
    }
    catch (IOException e)
    {
    }
  }

  public void loadFromDialog()
  {
    File file = choose("Open", FileDialog.LOAD);
    try
    {
      // current changes only when stateIntoObj accepts the data, so a rejected file never becomes
      // the target of Save.
      if (file != null && read(new FileInputStream(file)))
        current = file;
    }
    catch (IOException e)
    {
      applet.showStatus("Could not open " + file + ": " + e.getMessage());
    }
  }

  boolean read(InputStream in) throws IOException
  {
    // try-with-resources closes the DataInputStream, and with it the stream passed in, even when
    // reading throws.
    try (DataInputStream data = new DataInputStream(in))
    {
      return new CPUState().stateIntoObj(data);
    }
  }

  //--------------------------------------------------------------------

  public void save(Statable statable)
  {
    if (current == null)
      saveAs(statable);
    else
      write(statable, current);
  }

  public void saveAs(Statable statable)
  {
    File file = choose("Save As", FileDialog.SAVE);
    if (file != null && write(statable, file))
      current = file;
  }

  boolean write(Statable statable, File file)
  {
    try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file)))
    {
      // When objIntoState returns false, markClean is skipped and false keeps current unchanged in
      // saveAs.
      if (!statable.objIntoState(out))
        return false;
      statable.markClean();
      return true;
    }
    catch (IOException e)
    {
      applet.showStatus("Could not save " + file + ": " + e.getMessage());
      return false;
    }
  }

  //--------------------------------------------------------------------

  /**
   * A file chosen in the code base folder, or null when the dialog is cancelled.
   **/

  File choose(String title, int mode)
  {
    FileDialog dialog = new FileDialog(new Frame(), title, mode);
    try
    {
      // Only a file: code base maps to a folder. For any other scheme, toURI or the File
      // constructor throws, and the dialog keeps its default directory.
      dialog.setDirectory(new File(applet.getCodeBase().toURI()).getPath());
    }
    catch (URISyntaxException | IllegalArgumentException e)
    {
    }
    // Offers the last opened or saved file's name, or the default fileName before there is one.
    dialog.setFile((current != null) ? current.getName() : fileName);
    dialog.show();
    // A null file name means the dialog was cancelled.
    return (dialog.getFile() == null) ? null : new File(dialog.getDirectory(), dialog.getFile());
  }

  public boolean canSave()
  {
    return current != null;
  }

  public void clearSave()
  {
    current = null;
  }

  public void dispose()
  {
    current = null;
  }

  //--------------------------------------------------------------------

  // Fields

  Applet applet;
  String fileName;
  File current;
}
