import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.TextField;

/**
 * The machine on its stage: instruction memory on the left, data memory on the right, and PC,
 * IR, ACC and the ALU between them. Play steps on its own thread; with the applet's animate set,
 * each step flashes what it uses and waits.
 **/

class CPU extends Stage implements Runnable
{
  //--------------------------------------------------------------------

  public CPU(NEWCPUSim applet)
  {
    this.applet = applet;
    reshape(0, 0, 600, 299);
    setBackground(Color.white);

    addSprite(label("IRAM", 10, 2));
    addSprite(spriteIRAM = new SpriteIRAM(this, 10, 20, 190, 272));
    addSprite(label("DRAM", 410, 2));
    addSprite(spriteDRAM = new SpriteDRAM(this, 410, 20, 180, 160));

    for (int i = 0; i < REGISTERS.length; i++)
    {
      int top = 20 + i * 68;
      addSprite(label(REGISTERS[i], 230, top - 18));
      addSprite(rects[i] = new SpriteRect(this, 230, top, 160, 40));
      addSprite(boxes[i] = new TextBox(this, 240, top + 10, 140, 20, "", "", font, true, true));
    }
    reset();
  }

  TextBox label(String name, int x, int y)
  {
    return new TextBox(this, x, y, 160, 16, name, name, labelFont, false, false);
  }

  //--------------------------------------------------------------------

  /**
   * Writes the open edit first; when it is refused nothing runs.
   **/

  public boolean step()
  {
    return editWrite() && execute();
  }

  /**
   * One instruction: IR = IRAM[PC], PC = PC + 1, then the instruction. False at HALT, where PC
   * stays.
   **/

  boolean execute()
  {
    int address = pc;
    ir = spriteIRAM.getValue(address);
    pc = spriteIRAM.nextAddress(address);
    int opcode = ir >> 8, operand = ir & 0xFF;
    flash(spriteIRAM.addBoxes[address]);
    flash(rects[PC]);
    flash(rects[IR]);

    switch (opcode)
    {
      case CPUTools.HALT:
        pc = address;
        break;
      case CPUTools.LOAD:
        acc = spriteDRAM.getValue(operand);
        break;
      case CPUTools.STORE:
        spriteDRAM.setValue(operand, acc);
        break;
      case CPUTools.ADD:
        acc = CPUTools.intToSEx8(acc + spriteDRAM.getValue(operand));
        break;
      case CPUTools.SUB:
        acc = CPUTools.intToSEx8(acc - spriteDRAM.getValue(operand));
        break;
      case CPUTools.JUMP:
        pc = operand;
        break;
      case CPUTools.JZERO:
        flash(rects[ACC]);
        if (acc == 0)
          pc = operand;
        break;
    }
    if (opcode >= CPUTools.LOAD && opcode <= CPUTools.SUB)
    {
      flash(spriteDRAM.addBoxes[spriteDRAM.addressToIndex(operand)]);
      flash(rects[ACC]);
    }
    if (opcode == CPUTools.ADD || opcode == CPUTools.SUB)
    {
      boxes[ALU].setText(CPUTools.OPCODES[opcode], CPUTools.bits(opcode, 3));
      flash(rects[ALU]);
    }
    showRegisters();
    return opcode != CPUTools.HALT;
  }

  void flash(TextBox box)
  {
    if (applet.animate)
      box.flash();
  }

  void flash(SpriteRect rect)
  {
    if (applet.animate)
      rect.flash();
  }

  void showRegisters()
  {
    boxes[PC].setText(CPUTools.sEx8ToDecString(pc), CPUTools.sEx8ToBinString(pc));
    boxes[IR].setText(CPUTools.instToSymString(ir), CPUTools.instToBinString(ir));
    boxes[ACC].setText(CPUTools.sEx8ToDecString(acc), CPUTools.sEx8ToBinString(acc));
  }

  //--------------------------------------------------------------------

  public void play()
  {
    if (thread == null && editWrite())
    {
      thread = new Thread(this, "CPU");
      thread.start();
    }
  }

  public void run()
  {
    Thread me = Thread.currentThread();
    while (thread == me && execute())
    {
      if (applet.animate)
      {
        try
        {
          Thread.sleep(STEP_MILLIS);
        }
        catch (InterruptedException e)
        {
        }
      }
    }
    if (thread == me)
      thread = null;
  }

  public void stop()
  {
    Thread t = thread;
    thread = null;
    if (t != null)
      t.interrupt();
  }

  public void reset()
  {
    stop();
    pc = ir = acc = 0;
    boxes[ALU].setText("", "");
    showRegisters();
  }

  public void clear()
  {
    reset();
    endEdit();
    for (int a = spriteIRAM.firstAddress(); a <= spriteIRAM.lastAddress(); a++)
      spriteIRAM.setValue(a, 0);
    for (int a = spriteDRAM.firstAddress(); a <= spriteDRAM.lastAddress(); a++)
      spriteDRAM.setValue(a, 0);
  }

  /**
   * 1 symbolic, 2 binary. An open edit is written first and then shown in the new mode.
   **/

  public void changeMode(int mode)
  {
    editWrite();
    this.mode = mode;
    if (editField != null)
      editField.setText(editRAM.getStringValue(editAddress));
    updateStage();
  }

  public void updateStage()
  {
    repaint();
  }

  public void dispose()
  {
    stop();
    endEdit();
  }

  //--------------------------------------------------------------------
  // Editing: a field over the clicked data box.

  void startEdit(SpriteRAM ram, int address)
  {
    if (!editWrite())
      return;
    editRAM = ram;
    editAddress = address;
    TextBox box = ram.datBoxes[ram.addressToIndex(address)];
    editField = new TextField(ram.getStringValue(address));
    editField.setFont(ram.font);
    add(editField);
    editField.reshape(box.x, box.y, box.width, box.height);
    editField.requestFocus();
    editField.selectAll();
  }

  /**
   * Writes the open edit: true when it was legal (or none is open); otherwise the reason goes to
   * the status line and the field stays.
   **/

  public boolean editWrite()
  {
    if (editField == null)
      return true;
    String text = editField.getText();
    String error = editRAM.checkValue(editAddress, text);
    if (error != null)
    {
      applet.showStatus(text + ": " + error);
      return false;
    }
    editRAM.setValue(editAddress, text);
    applet.showStatus("");
    endEdit();
    return true;
  }

  void endEdit()
  {
    if (editField != null)
      remove(editField);
    editField = null;
  }

  // Enter or the down arrow writes and moves to the next address, the up arrow to the previous.
  public boolean keyDown(Event evt, int key)
  {
    if (editField == null || evt.target != editField
        || (key != Event.ENTER && key != Event.DOWN && key != Event.UP))
      return false;
    SpriteRAM ram = editRAM;
    int address = editAddress;
    if (editWrite())
      startEdit(ram, (key == Event.UP) ? ram.prevAddress(address) : ram.nextAddress(address));
    return true;
  }

  //--------------------------------------------------------------------

  // Fields

  static final String[] REGISTERS = { "PC", "IR", "ACC", "ALU" };
  static final int PC = 0, IR = 1, ACC = 2, ALU = 3;
  static final int STEP_MILLIS = 1000;

  NEWCPUSim applet;
  SpriteIRAM spriteIRAM;
  SpriteDRAM spriteDRAM;
  SpriteRect[] rects = new SpriteRect[REGISTERS.length];
  TextBox[] boxes = new TextBox[REGISTERS.length];
  int pc, ir, acc;
  Thread thread;
  Font font = new Font("Monospaced", Font.PLAIN, 12);
  Font labelFont = new Font("SansSerif", Font.BOLD, 12);

  TextField editField;
  SpriteRAM editRAM;
  int editAddress;
}
