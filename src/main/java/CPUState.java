import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The CPU's memories as a saved state: the 16 instruction words, then the 8 data values.
 **/

class CPUState implements Statable
{
  public boolean objIntoState(DataOutputStream outStream)
  {
    try
    {
      for (int a = spriteIRAM.firstAddress(); a <= spriteIRAM.lastAddress(); a++)
        outStream.writeShort(spriteIRAM.getValue(a));
      for (int a = spriteDRAM.firstAddress(); a <= spriteDRAM.lastAddress(); a++)
        outStream.writeByte(spriteDRAM.getValue(a));
      return true;
    }
    catch (IOException e)
    {
      return false;
    }
  }

  /**
   * Reads the whole state first: a file that ends early or holds a word that is no instruction
   * changes nothing.
   **/

  public boolean stateIntoObj(DataInputStream inStream)
  {
    int[] words = new int[CPUTools.IRAM_SIZE];
    byte[] values = new byte[CPUTools.VARIABLES.length];
    try
    {
      for (int i = 0; i < words.length; i++)
        if ((words[i] = inStream.readShort()) < 0 || words[i] >> 8 > CPUTools.JZERO)
          return false;
      inStream.readFully(values);
    }
    catch (IOException e)
    {
      return false;
    }
    for (int i = 0; i < words.length; i++)
      spriteIRAM.setValue(spriteIRAM.firstAddress() + i, words[i]);
    for (int i = 0; i < values.length; i++)
      spriteDRAM.setValue(spriteDRAM.firstAddress() + i, values[i]);
    return true;
  }

  public void markDirty()
  {
    dirty = true;
  }

  public void markClean()
  {
    dirty = false;
  }

  public boolean isDirty()
  {
    return dirty;
  }

  // Fields

  static SpriteDRAM spriteDRAM;
  static SpriteIRAM spriteIRAM;
  boolean dirty;
}
