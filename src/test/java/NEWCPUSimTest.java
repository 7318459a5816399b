/*
 * JUnit tests that drive a fresh NEWCPUSim in a 600x350 AppletHost by clicking its buttons and
 * typing into the CPU's edit field, and that close the host after each test. The edit helper opens
 * a memory cell by clicking its TextBox, sets the field's text and presses Enter. program writes
 * instructions from address 0 up, and waitHalted polls until the CPU's thread ends. The tests
 * cover the program loaded at start, value checking and wrapping while editing, and Step, Play,
 * Run, Stop and Reset. They also cover binary mode, Clear All, Open and Save, the thread listing
 * on Escape, and 8-bit arithmetic.
 */
import static org.junit.Assert.*;
import static testhost.AppletHost.*;

import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import testhost.AppletHost;

public class NEWCPUSimTest {

  AppletHost host;
  NEWCPUSim sim;
  CPU cpu;

  @Before
  public void start() {
    sim = new NEWCPUSim();
    host = new AppletHost(sim, 600, 350);
    cpu = sim.cpu;
  }

  @After
  public void stop() {
    host.close();
  }

  void press(Component button) {
    // Clicks 5 pixels into the button's top-left corner.
    click(button, 5, 5);
  }

  /** Clicks a data cell, types into the edit field and presses Enter. */
  void edit(SpriteRAM ram, int address, String text) {
    // The click goes to cpu, so the box's x and y are read as cpu coordinates, and the +5 lands
    // inside the box.
    TextBox box = ram.datBoxes[ram.addressToIndex(address)];
    click(cpu, box.x + 5, box.y + 5);
    onEdt(() -> cpu.editField.setText(text));
    key(cpu.editField, KeyEvent.VK_ENTER, '\n');
  }

  void program(String... lines) {
    for (int i = 0; i < lines.length; i++) edit(cpu.spriteIRAM, i, lines[i]);
  }

  void waitHalted() throws InterruptedException {
    // Up to 200 polls of 50 ms, about 10 seconds, before assertNull fails.
    for (int i = 0; i < 200 && cpu.thread != null; i++) Thread.sleep(50);
    assertNull(cpu.thread);
  }

  static class FailsToInitialize {
    /**
     * Integer.parseInt("0") is 0, so the class's static initialization divides by zero and fails
     * on first use.
     */
    static final int VALUE = 1 / Integer.parseInt("0");
  }

  @Test(timeout = 10000)
  public void loaderGoesOnPastAClassThatFailsToInitialize() {
    // The failing class comes before "CPU", and the 10 second timeout fails the test if the
    // failure stops the loader before it reaches CPU.
    Loader loader = new Loader(new String[] { FailsToInitialize.class.getName(), "CPU" });
    loader.waitLoaded();
    loader.dispose();
  }

  @Test
  public void startsWithCPUSimDatLoaded() {
    assertEquals("LOAD A", cpu.spriteIRAM.getStringValue(0));
    assertEquals("ADD B", cpu.spriteIRAM.getStringValue(1));
    assertEquals("STORE C", cpu.spriteIRAM.getStringValue(2));
    assertEquals("HALT", cpu.spriteIRAM.getStringValue(3));
    assertEquals(3, cpu.spriteDRAM.getValue(128));
    assertEquals(4, cpu.spriteDRAM.getValue(129));
    assertFalse(sim.save.isEnabled());
  }

  @Test
  public void editingMovesOnAndRefusesIllegalValues() {
    edit(cpu.spriteDRAM, 135, "200");
    // 200 is outside the signed 8-bit range, so the cell keeps 0 and the edit field stays open for
    // another try.
    assertEquals("200: out of range: must be from -128 to 127", host.status);
    assertNotNull(cpu.editField);
    assertEquals(0, cpu.spriteDRAM.getValue(135));
    edit(cpu.spriteDRAM, 135, "-5");
    assertEquals(-5, cpu.spriteDRAM.getValue(135));
    // Data addresses run from 128 to 135, so Enter on 135 moves the field back round to 128.
    assertEquals(128, cpu.editAddress); // 135 wraps to 128
    edit(cpu.spriteIRAM, 4, "sub b");
    // Lower case is accepted. The word is opcode times 256 plus address, here SUB as 4 and B as
    // 129: 4*256+129 = 1153.
    assertEquals(4 * 256 + 129, cpu.spriteIRAM.getValue(4));
    assertEquals(5, cpu.editAddress);
    key(cpu.editField, KeyEvent.VK_UP, (char) KeyEvent.CHAR_UNDEFINED);
    assertEquals(4, cpu.editAddress);
    assertEquals("SUB B", cpu.editField.getText());

    onEdt(() -> cpu.editField.setText("LOAD Q"));
    key(cpu.editField, KeyEvent.VK_ENTER, '\n');
    // A refused instruction leaves the field on the same address.
    assertEquals("LOAD Q: Q is not a variable: use A to H", host.status);
    assertEquals(4, cpu.editAddress);

  }

  @Test
  public void stepFetchesAndExecutes() {
    // One step fetches LOAD A from address 0, so pc becomes 1 and acc takes A's 3; the PC
    // rectangle's time shows it was flashed.
    press(sim.step);
    assertEquals(1, cpu.pc);
    assertEquals("LOAD A", CPUTools.instToSymString(cpu.ir));
    assertEquals(3, cpu.acc);
    assertTrue(cpu.rects[CPU.PC].time > 0);
  }

  @Test
  public void playAnimatesToHalt() throws InterruptedException {
    press(sim.play);
    Thread.sleep(300);
    assertTrue(cpu.spriteIRAM.addBoxes[0].time > 0);
    assertTrue(cpu.spriteDRAM.addBoxes[0].time > 0);
    waitHalted();
    // A(3) + B(4) = 7 is stored in C at 130. HALT leaves pc at 3, the address of the HALT itself.
    assertEquals(7, cpu.spriteDRAM.getValue(130));
    assertEquals(3, cpu.pc);
    assertTrue(cpu.rects[CPU.ALU].time > 0);
  }

  @Test
  public void runCountsDownWithoutAnimation() throws InterruptedException {
    press(sim.clearAll);
    // Counts A down from 5 by B = 1 until JZERO jumps to HALT at 5, so A ends at 0 and pc at 5; a
    // PC time of 0 shows Run flashed nothing.
    program("LOAD A", "SUB B", "STORE A", "JZERO 5", "JUMP 1", "HALT");
    edit(cpu.spriteDRAM, 128, "5");
    edit(cpu.spriteDRAM, 129, "1");
    press(sim.run);
    waitHalted();
    assertFalse(sim.animate);
    assertEquals(0, cpu.spriteDRAM.getValue(128));
    assertEquals(5, cpu.pc);
    assertEquals(0, cpu.rects[CPU.PC].time);
  }

  @Test
  public void stopEndsPlayAndResetClearsRegisters() throws InterruptedException {
    // JUMP 0 loops forever, so the thread is still alive after 200 ms and only Stop ends it.
    program("JUMP 0");
    press(sim.run);
    Thread.sleep(200);
    assertNotNull(cpu.thread);
    press(sim.stop);
    waitHalted();
    press(sim.reset);
    assertTrue(sim.animate);
    assertEquals(0, cpu.pc + cpu.ir + cpu.acc);
  }

  @Test
  public void binaryModeShowsAndReadsBinary() {
    press(sim.binaryMode);
    assertEquals(2, cpu.getMode());
    assertTrue(sim.binaryMode.getState());
    assertFalse(sim.symbolicMode.getState());
    // Binary shows a 3-bit opcode and an 8-bit address; LOAD A is 001 and 128 is 10000000.
    assertEquals("001 10000000", cpu.spriteIRAM.getStringValue(0));
    edit(cpu.spriteDRAM, 128, "11111110");
    // 11111110 is read as 8-bit two's complement: 254 - 256 = -2.
    assertEquals(-2, cpu.spriteDRAM.getValue(128));
    edit(cpu.spriteIRAM, 5, "111 00000000");
    assertEquals("111 00000000: no instruction has opcode 111", host.status);
    press(sim.symbolicMode);
    assertEquals("-2", cpu.spriteDRAM.getStringValue(128));
  }

  @Test
  public void clearAllEmptiesMemory() {
    press(sim.clearAll);
    for (int a = 0; a < 16; a++) assertEquals(0, cpu.spriteIRAM.getValue(a));
    for (int a = 128; a < 136; a++) assertEquals(0, cpu.spriteDRAM.getValue(a));
  }

  /** Presses a button that opens a file dialog, and answers it with this file. */
  void answerFileDialog(Component button, File file) {
    // The click runs through later, because the modal dialog blocks until it is hidden; the loop
    // then waits up to 50 idle rounds for a showing FileDialog.
    later(() -> click(button, 5, 5));
    FileDialog dialog = null;
    for (int i = 0; dialog == null && i < 50; i++) {
      idle();
      for (Window w : Window.getWindows())
        if (w instanceof FileDialog && w.isShowing()) dialog = (FileDialog) w;
    }
    assertNotNull(dialog);
    // The dialog must open in the host's folder, which choose takes from the code base.
    assertEquals(AppletHost.DIR.getAbsolutePath(), new File(dialog.getDirectory()).getAbsolutePath());
    dialog.setDirectory(file.getParent());
    dialog.setFile(file.getName());
    // Hiding the dialog ends its show call, with the directory and file set above as the choice.
    dialog.setVisible(false);
    idle();
  }

  @Test
  public void saveAsSaveAndOpen() throws Exception {
    File file = File.createTempFile("cpu", ".dat");
    edit(cpu.spriteDRAM, 131, "9");
    answerFileDialog(sim.saveAs, file);
    assertEquals(40, file.length());
    assertTrue(sim.save.isEnabled());

    edit(cpu.spriteDRAM, 131, "11");
    press(sim.save);
    // Clear All also forgets the current file, so Open must bring back both the 11 and the
    // program.
    press(sim.clearAll);
    assertFalse(sim.state.canSave());
    answerFileDialog(sim.open, file);
    assertEquals(11, cpu.spriteDRAM.getValue(131));
    assertEquals("LOAD A", cpu.spriteIRAM.getStringValue(0));
    assertTrue(sim.save.isEnabled());
    file.delete();
  }

  @Test
  public void openOfAFileThatIsNoProgramChangesNothing() throws Exception {
    File file = File.createTempFile("cpu", ".dat");
    java.nio.file.Files.write(file.toPath(), new byte[10]); // ends early
    answerFileDialog(sim.open, file);
    // Neither file is accepted, so the memory and the save target are left as they were.
    answerFileDialog(sim.open, new File(AppletHost.DIR, "NEWCPUSim.jnlp")); // opcodes past 6
    assertEquals("LOAD A", cpu.spriteIRAM.getStringValue(0));
    assertEquals(3, cpu.spriteDRAM.getValue(128));
    assertFalse(sim.state.canSave());
    file.delete();
  }

  @Test
  public void stepAndRunWriteTheOpenEditFirst() throws InterruptedException {
    edit(cpu.spriteDRAM, 128, "50");
    // The field is left open on C with 200 typed but not entered. Step must first try to write it,
    // refuse it and not run, so pc stays 0. Run then writes 1 to C and runs, storing 50 + 27 = 77
    // over it and closing the field.
    edit(cpu.spriteDRAM, 129, "27"); // the field moves on to C
    onEdt(() -> cpu.editField.setText("200"));
    press(sim.step);
    assertEquals("200: out of range: must be from -128 to 127", host.status);
    assertEquals(0, cpu.pc);
    onEdt(() -> cpu.editField.setText("1"));
    press(sim.run);
    waitHalted();
    assertNull(cpu.editField);
    assertEquals(77, cpu.spriteDRAM.getValue(130));
  }

  @Test
  public void escapeListsThreads() {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // System.out is swapped for a buffer and put back in finally, even when the key fails.
    System.setOut(new PrintStream(buffer));
    try {
      key(sim, KeyEvent.VK_ESCAPE, (char) 27);
    } finally {
      System.setOut(out);
    }
    assertTrue(buffer.toString().startsWith("Listing threads:"));
    assertTrue(buffer.toString().contains("Thread: Loader 0"));
  }

  @Test
  public void arithmeticWrapsAndJumpsFollowTheAccumulator() {
    press(sim.clearAll);
    program("LOAD A", "ADD A", "JZERO 5", "HALT");
    edit(cpu.spriteDRAM, 128, "127");
    // LOAD A and ADD A give 127 + 127 = 254, which wraps to 254 - 256 = -2.
    onEdt(() -> { cpu.step(); cpu.step(); });
    assertEquals(-2, cpu.acc);
    onEdt(() -> { cpu.step(); cpu.step(); cpu.step(); });
    // JZERO is skipped because -2 is not zero, and the third step runs HALT at 3.
    assertEquals(3, cpu.pc); // JZERO not taken, HALT keeps PC
    assertEquals(-128, CPUTools.stringToSEx8("10000000", 2));
    // Nine binary digits are not wrapped: 100000000 comes back as 256, while eight digits give
    // -128.
    assertEquals(256, CPUTools.stringToSEx8("100000000", 2));
  }
}
