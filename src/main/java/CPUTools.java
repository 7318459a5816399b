/*
 * Converts the machine's signed 8-bit values and its instructions (3 opcode bits, 8 address bits)
 * to and from decimal, binary and symbolic text. stringToInst and instToSymString mirror each
 * other. LOAD to SUB name a variable whose address is SpriteDRAM.DRAM_START plus its index in
 * VARIABLES. JUMP and JZERO name an instruction address from 0 to 15, and HALT takes nothing.
 * Parse errors travel as NumberFormatException messages that callers can show.
 */
import java.util.Arrays;

/**
 * Conversions between the machine's values and their text. An instruction is
 * opcode * 256 + address.
 **/

class CPUTools
{
  //--------------------------------------------------------------------

  /**
   * Reads a signed 8-bit value in base 10 or 2; eight binary digits are two's complement, so
   * 10000000 is -128. A value out of range comes back as it is.
   **/

  public static int stringToSEx8(String s, int base) throws NumberFormatException
  {
    s = s.trim();
    int value = Integer.parseInt(s, base);
    // Only an exact eight-digit binary string is read as two's complement: "11111111" is 255 - 256
    // = -1, but "1111111" stays 127.
    if (base == 2 && s.length() == 8 && value > 127)
      value -= 256;
    return value;
  }

  public static int intToSEx8(int value)
  {
    // The cast keeps the low 8 bits as a signed byte, so sums wrap: 127 + 1 gives -128.
    return (byte) value;
  }

  public static String sEx8ToDecString(int value)
  {
    return Integer.toString(value);
  }

  public static String sEx8ToBinString(int value)
  {
    // Masking with 0xFF shows a negative value in two's complement: -1 becomes 11111111.
    return bits(value & 0xFF, 8);
  }

  //--------------------------------------------------------------------

  public static String instToSymString(int inst)
  {
    int opcode = inst >> 8, address = inst & 0xFF;
    if (opcode == HALT)
      return OPCODES[HALT];
    // LOAD, STORE, ADD and SUB show a data address as its variable letter, e.g. DRAM_START + 1
    // shows as B. Jump targets and out-of-range operands fall through to a decimal number.
    if (opcode <= SUB && isDataAddress(address))
      return OPCODES[opcode] + " " + VARIABLES[address - SpriteDRAM.DRAM_START];
    return OPCODES[opcode] + " " + address;
  }

  public static String instToBinString(int inst)
  {
    return bits(inst >> 8, 3) + " " + bits(inst & 0xFF, 8);
  }

  /**
   * Reads an instruction: symbolic (base 10), e.g. "ADD B" or "JUMP 3", or binary (base 2),
   * e.g. "011 10000001". The exception's message says what is wrong.
   **/

  public static int stringToInst(String s, int base) throws NumberFormatException
  {
    s = s.trim();
    String[] parts = s.toUpperCase().split("\\s+");
    int opcode, address;
    if (base == 2)
    {
      // Space between the two groups is optional, so parts[0] may hold all eleven digits. Only its
      // first three digits are the opcode, and the address is always the last eight characters of
      // s.
      if (!s.matches("[01]{3}\\s*[01]{8}"))
        throw new NumberFormatException("must be 3 opcode bits and 8 address bits");
      opcode = Integer.parseInt(parts[0].substring(0, 3), 2);
      address = Integer.parseInt(s.substring(s.length() - 8), 2);
      if (opcode > JZERO)
        throw new NumberFormatException("no instruction has opcode " + bits(opcode, 3));
    }
    else
    {
      opcode = Arrays.asList(OPCODES).indexOf(parts[0]);
      if (opcode < 0)
        throw new NumberFormatException(parts[0] + " is not an instruction");
      // HALT must stand alone, and every other opcode needs exactly one operand, so "ADD B C" is
      // refused.
      if (parts.length != ((opcode == HALT) ? 1 : 2))
        throw new NumberFormatException(OPCODES[opcode]
                                        + ((opcode == HALT) ? " takes no operand" : " takes one operand"));
      // HALT is always word 0, since its opcode is 0 and it has no address.
      if (opcode == HALT)
        return 0;
      if (opcode <= SUB)
      {
        int index = Arrays.asList(VARIABLES).indexOf(parts[1]);
        if (index < 0)
          throw new NumberFormatException(parts[1] + " is not a variable: use "
                                          + VARIABLES[0] + " to " + VARIABLES[VARIABLES.length - 1]);
        address = SpriteDRAM.DRAM_START + index;
      }
      else
        address = parts[1].matches("\\d{1,2}") ? Integer.parseInt(parts[1]) : -1;
    }
    // A jump target that was not one or two digits became -1 and fails here, as does 16 or more in
    // either base.
    if (opcode >= JUMP && (address < 0 || address >= IRAM_SIZE))
      throw new NumberFormatException("a jump target must be from "
                                      + ((base == 2) ? "00000000 to 00001111" : "0 to 15"));
    // Binary input reaches this check with any 8-bit address, so LOAD to SUB are held to the data
    // range: for example 001 00000011 is refused.
    if (opcode != HALT && opcode <= SUB && !isDataAddress(address))
      throw new NumberFormatException("a data address must be from 10000000 to 10000111");
    // For example, ADD B becomes 3 * 256 + DRAM_START + 1.
    return opcode * 256 + address;
  }

  //--------------------------------------------------------------------

  static boolean isDataAddress(int address)
  {
    return address >= SpriteDRAM.DRAM_START && address < SpriteDRAM.DRAM_START + VARIABLES.length;
  }

  static String bits(int value, int n)
  {
    String s = Integer.toBinaryString(value);
    while (s.length() < n)
      s = "0" + s;
    return s;
  }

  //--------------------------------------------------------------------

  // Fields

  static final String[] VARIABLES = { "A", "B", "C", "D", "E", "F", "G", "H" };
  static final String[] OPCODES = { "HALT", "LOAD", "STORE", "ADD", "SUB", "JUMP", "JZERO" };
  static final int HALT = 0, LOAD = 1, STORE = 2, ADD = 3, SUB = 4, JUMP = 5, JZERO = 6;
  static final int IRAM_SIZE = 16;
}
