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

  public boolean stateIntoObj(DataInputStream inStream)
  {
    try
    {
      for (int a = spriteIRAM.firstAddress(); a <= spriteIRAM.lastAddress(); a++)
        spriteIRAM.setValue(a, inStream.readShort());
      for (int a = spriteDRAM.firstAddress(); a <= spriteDRAM.lastAddress(); a++)
        spriteDRAM.setValue(a, inStream.readByte());
      return true;
    }
    catch (IOException e)
    {
      return false;
    }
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
