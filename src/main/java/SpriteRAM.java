/*
 * Gives the instruction and data memories their shared storage and click handling. Subclasses fill
 * addBoxes, datBoxes and data and map machine addresses to array indices. getValue and mouseHandle
 * both go through that mapping, so a memory whose addresses do not start at 0 still reads the
 * right slot.
 */
import java.awt.Event;
import java.awt.Font;
import java.awt.Point;

/**
 * A memory drawn as a column of address boxes beside a column of data boxes. A click on a data
 * box starts editing that address.
 **/

abstract class SpriteRAM extends Sprite
{
  //--------------------------------------------------------------------

  public SpriteRAM(Stage stage, String name, int x, int y, int width, int height)
  {
    super(stage, new Point(x, y));
    this.name = name;
    this.width = width;
    this.height = height;
  }

  //--------------------------------------------------------------------

  public int getValue(int address)
  {
    return data[addressToIndex(address)];
  }

  public void mouseHandle(Event event)
  {
    // The cast requires the stage to be a CPU. A click outside every data box does nothing, and a
    // click on a box hands that box's address to the CPU to open an editor.
    for (int i = 0; i < datBoxes.length; i++)
      if (datBoxes[i].inside(event.x, event.y))
        ((CPU) stage).startEdit(this, indexToAddress(i));
  }

  //--------------------------------------------------------------------

  public abstract String checkValue(int address, String value);
  public abstract void setValue(int address, int value);
  public abstract void setValue(int address, String value);
  public abstract String getStringValue(int address);
  public abstract int firstAddress();
  public abstract int lastAddress();
  public abstract int nextAddress(int address);
  public abstract int prevAddress(int address);
  /**
   * addressToIndex turns an address into an array slot, and indexToAddress turns a slot back into
   * an address; the two must be inverses for editing and reading to agree.
   */
  protected abstract int addressToIndex(int address);
  protected abstract int indexToAddress(int index);

  //--------------------------------------------------------------------

  // Fields

  String name;
  TextBox[] addBoxes;
  TextBox[] datBoxes;
  int[] data;
  Font font = new Font("Monospaced", Font.PLAIN, 12);
}
