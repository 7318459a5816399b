/*
 * Holds the sixteen instruction words and gives each data box both its symbolic and its binary
 * text. Editor text goes through checkValue and setValue(String), which both parse with
 * stringToInst in base 10 in mode 1 and in base 2 otherwise, so text that passes the check is also
 * stored. Addresses equal array indices, and stepping wraps between 15 and 0.
 */
import java.awt.Graphics;

/**
 * Instruction memory: addresses 0 to 15, shown in decimal or binary, each holding an instruction
 * shown in symbolic or binary form.
 **/

class SpriteIRAM extends SpriteRAM
{
  //--------------------------------------------------------------------

  public SpriteIRAM(Stage stage, int x, int y, int width, int height)
  {
    super(stage, "IRAM", x, y, width, height);

    addBoxes = new TextBox[IRAM_SIZE];
    datBoxes = new TextBox[IRAM_SIZE];
    data = new int[IRAM_SIZE];

    // A third of the width goes to the address column; at width 190 that is 63 pixels.
    int addressWidth = (int) (width * ADDRESS_WIDTH_PERCENT);
    int top = y;
    for (int i = 0; i < IRAM_SIZE; i++)
    {
      // Rows overlap by one pixel, as in SpriteDRAM, so neighbouring frames share a line.
      int bottom = y + ((i + 1) * height / IRAM_SIZE);
      addBoxes[i] = new TextBox(stage, x, top, addressWidth, bottom - top,
                                Integer.toString(i), CPUTools.sEx8ToBinString(i),
                                font, true, true);
      addBoxes[i].setBGColors(SpriteDRAM.addColors);
      // The data box starts one pixel left of the address box's right edge, so the two share a
      // border.
      datBoxes[i] = new TextBox(stage, x + addressWidth - 1, top,
                                width - addressWidth + 1, bottom - top, "", "", font,
                                true, false);
      // Storing 0 gives every data box HALT text from the start.
      setValue(i, 0);
      // Each row starts on the previous row's bottom line. With height 272, row 0 runs from y to y
      // + 17 and row 1 starts at y + 16.
      top = bottom - 1;
    }
  }

  //--------------------------------------------------------------------

  /**
   * null if the text is an instruction in the current mode; otherwise what is wrong with it
   **/

  public String checkValue(int address, String value)
  {
    try
    {
      CPUTools.stringToInst(value, base());
      return null;
    }
    catch (NumberFormatException e)
    {
      return e.getMessage();
    }
  }

  public void setValue(int address, int value)
  {
    data[address] = value;
    datBoxes[address].setText(CPUTools.instToSymString(value),
                              CPUTools.instToBinString(value));
    // markDirty asks the stage to repaint, so the new text appears.
    markDirty();
  }

  // Text that is not an instruction is ignored.
  public void setValue(int address, String value)
  {
    try
    {
      // Parsing uses the current mode, so the text must be in the form the editor shows.
      setValue(address, CPUTools.stringToInst(value, base()));
    }
    catch (NumberFormatException e)
    {
    }
  }

  public String getStringValue(int address)
  {
    return (stage.getMode() == 1) ? CPUTools.instToSymString(data[address])
      : CPUTools.instToBinString(data[address]);
  }

  int base()
  {
    return (stage.getMode() == 1) ? 10 : 2;
  }

  //--------------------------------------------------------------------

  public int firstAddress()
  {
    return 0;
  }

  public int lastAddress()
  {
    return IRAM_SIZE - 1;
  }

  public int nextAddress(int address)
  {
    // Stepping wraps, so the next address after 15 is 0; the CPU's PC and the editor's arrow keys
    // both step through these methods.
    return (address + 1) % IRAM_SIZE;
  }

  public int prevAddress(int address)
  {
    // Adding IRAM_SIZE before subtracting keeps the value non-negative, so the address before 0 is
    // 15.
    return (address + IRAM_SIZE - 1) % IRAM_SIZE;
  }

  protected int addressToIndex(int address)
  {
    return address;
  }

  protected int indexToAddress(int index)
  {
    return index;
  }

  //--------------------------------------------------------------------

  public boolean drawAll(Graphics g)
  {
    // dirty is cleared and then ORed with each box's result, so the memory reports that it is
    // changing while any box is still fading.
    markClean();
    for (int i = 0; i < IRAM_SIZE; i++)
    {
      dirty |= addBoxes[i].drawAll(g);
      dirty |= datBoxes[i].drawAll(g);
    }
    return dirty;
  }

  //--------------------------------------------------------------------

  // Fields

  static final int IRAM_SIZE = CPUTools.IRAM_SIZE;
  static final float ADDRESS_WIDTH_PERCENT = 0.3333333F;
}
