/*
 * Shows eight data memory cells, addresses 128 to 135, as rows of an address box and a value box,
 * and keeps each value in data as a signed 8-bit integer. Text input is parsed as decimal in mode
 * 1 and as binary otherwise, then checked against -128..127. Each value is stored with both
 * decimal and binary text so either mode can show it. Addresses map to array indexes by
 * subtracting 128, and next/previous wrap at both ends.
 */
import java.awt.Color;
import java.awt.Graphics;

/**
 * Specialized RAM Sprite
 **/

class SpriteDRAM extends SpriteRAM
{
  //--------------------------------------------------------------------

  public SpriteDRAM(Stage stage, int x, int y, int width, int height)
  {
    super(stage, "DRAM", x, y, width, height);

    addBoxes = new TextBox[DRAM_SIZE];
    datBoxes = new TextBox[DRAM_SIZE];
    data = new int[DRAM_SIZE];

    // Row i ends at y + (i + 1) * height / 8 with integer division, which spreads leftover pixels
    // across rows; for height 100 the bottoms are 12, 25, 37, 50, 62, 75, 87 and 100. The next row
    // starts one pixel above the last bottom, so neighbouring rows share a border line.
    int top = y; // This div avoids a "double border effect";
    for (int i = 0; i < DRAM_SIZE; i++)
    {
      int bottom = y + ((i + 1) * height / DRAM_SIZE);
      // The address box shows the address in binary, so i = 0 gives 10000000 and i = 7 gives
      // 10000111. The value box starts one pixel left of the address box's right edge and is one
      // pixel wider, so the two share that border.
      addBoxes[i] = new TextBox(stage, x, top,
                                (int) (width * ADDRESS_WIDTH_PERCENT), bottom
                                - top, CPUTools.VARIABLES[i], Integer
                                .toString(i + DRAM_START, 2), font, true, true);
      addBoxes[i].setBGColors(addColors);
      datBoxes[i] = new TextBox(stage, x
                                + (int) (width * ADDRESS_WIDTH_PERCENT) - 1,
                                top, width
                                - (int) (width * ADDRESS_WIDTH_PERCENT) + 1,
                                bottom - top, "0", "00000000", font, true, false);

      // Going through setValue makes data, both box texts and the dirty flag all start consistent
      // at zero.
      setValue(indexToAddress(i), 0);

      top = bottom - 1;
    }
  }

  //--------------------------------------------------------------------

  /**
   * Check value that is legal. If it is, return null; otherwise, return String
   * explanation
   * 
   * @param address
   *          to be check
   * @param value
   *          to be checked
   * @return null if OK; otherwise, explanation of what the problem is
   **/

  public String checkValue(int address, String value)
  {
    // Parsing uses the current mode's base, and a parsed number then goes through the range check;
    // a failed parse reports which base was expected.
    int base = (stage.getMode() == 1) ? 10 : 2;
    try
    {
      int result = CPUTools.stringToSEx8(value, base);
      return checkValue(address, result);
    }
    catch (NumberFormatException e)
    {
      return "not a legal " + (base == 10 ? "decimal" : "binary") + " number";
    }
  }

  //--------------------------------------------------------------------

  /**
   * Check value that is legal. If it is, return null; otherwise, return String
   * explanation
   * 
   * @param address
   *          to be checked
   * @param value
   *          to be checked
   * @return null if OK; otherwise, explanation of what the problem is
   **/

  public String checkValue(int address, int value)
  {
    int base = (stage.getMode() == 1) ? 10 : 2;
    // The address is ignored here; only the signed 8-bit range is enforced, and the message shows
    // its bounds in the current base.
    if (value < -128 || value > 127)
    {
      return "out of range: must be from "
        + ((base == 10) ? "-128" : "10000000")
        + " to "
        + ((base == 10) ? "127" : "01111111");
    }
    return null;
  }
  //--------------------------------------------------------------------

  public void setValue(int address, int value)
  {
    // The address must lie in 128..135; for example, 130 maps to index 2.
    int index = addressToIndex(address);
    int i = CPUTools.intToSEx8(value);
    data[index] = i;
    // Both texts are stored, so a mode switch needs no reformatting here.
    String symText = CPUTools.sEx8ToDecString(i);
    String binText = CPUTools.sEx8ToBinString(i);
    datBoxes[index].setText(symText, binText);
    markDirty();
  }

//-------------------------------------------------------------------

 // Assumes address is legal
  public void setValue(int address, String value)
  {
    try
    {
      int base = (stage.getMode() == 1) ? 10 : 2;
      int result = CPUTools.stringToSEx8(value, base);
      setValue(address, result);
    }
    catch (NumberFormatException e)
    {
      // An unparseable string leaves the cell unchanged; checkValue reports the same failure as a
      // message.
      return; // Just ignore the value
    }

  }

  //--------------------------------------------------------------------

  public String getStringValue(int address)
  {
    int index = addressToIndex(address);
    return stage.getMode() == 1 ? CPUTools.sEx8ToDecString(data[index])
            : CPUTools.sEx8ToBinString(data[index]);
  }

  //--------------------------------------------------------------------

  public int firstAddress()
  {
    return DRAM_START;
  }

  //--------------------------------------------------------------------

  public int lastAddress()
  {
    return DRAM_START + data.length - 1;
  }

  //--------------------------------------------------------------------

  public int nextAddress(int address)
  {
    // Wraps at both ends: the next address after 135 is 128, and prevAddress of 128 is 135.
    return (address < lastAddress()) ? address + 1 : firstAddress();
  }

  //--------------------------------------------------------------------

  public int prevAddress(int address)
  {
    return (address == firstAddress()) ? lastAddress() : address - 1;
  }
  
  //--------------------------------------------------------------------
  
  public boolean showAddress(int address)
  {
    return false;
  }


  //--------------------------------------------------------------------

  public boolean drawAll(Graphics g)
  {
    // markClean comes first, so dirty ends true only if some child box's drawAll returned true.
    // The partner is marked dirty on every draw.
    markClean();

    for (int i = 0; i < DRAM_SIZE; i++)
    {
      dirty |= addBoxes[i].drawAll(g);
      dirty |= datBoxes[i].drawAll(g);
    }

    if (dirtyPartner != null)
      dirtyPartner.markDirty();

    return dirty;
  }

  //--------------------------------------------------------------------

  protected int addressToIndex(int address)
  {
    return address - DRAM_START;
  }

  protected int indexToAddress(int index)
  {
    return index + DRAM_START;
  }

  //--------------------------------------------------------------------

  // Fields

  static final int DRAM_START = 128;
  static final int DRAM_SIZE = 8;
  static final float ADDRESS_WIDTH_PERCENT = 0.3333333F;

  /**
   * Shared by all eight address boxes through setBGColors: five green entries, then four pale tan,
   * then one pink.
   */
  static Color[] addColors = 
    {
    new Color(0, 255, 0), new Color(0, 255, 0), new Color(0, 255, 0), 
    new Color(0, 255, 0), new Color(0, 255, 0), 
    new Color(204, 204, 153), new Color(204, 204, 153), 
    new Color(204, 204, 153), new Color(204, 204, 153), 
    new Color(255, 204, 204) };
 }
