/*
 * JUnit tests that drive a fresh cytefen_2 Turing machine in a host, through its image buttons,
 * its rule list and its modal dialogs. open starts an action through later and returns the dialog
 * found by its title. tape sets the input tape with the Set Tape button. importRules and editRule
 * fill in the Import and Edit dialogs. The tests cover setting the tape, editing and removing
 * rules, single moves, stopping on a missing rule or at either edge of the tape, play and stop,
 * undo and reset, and import, export and clear.
 */
package cytefen;

import static org.junit.Assert.*;
import static testhost.AppletHost.*;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import testhost.AppletHost;

public class TuringMachineTest {

  AppletHost host;
  cytefen_2 app;
  RuleList rules;

  @Before
  public void start() {
    app = new cytefen_2();
    host = new AppletHost(app, 600, 350);
    rules = app.mp.ruleList;
  }

  @After
  public void stop() {
    host.close();
  }

  /** Starts an action that opens a modal dialog, and returns the dialog. */
  Dialog open(Runnable action, String title) {
    // The action runs through later, because a modal dialog blocks its caller until it closes;
    // dialog then waits for it by title.
    later(action);
    return dialog(title);
  }

  void tap(ImageButton b) {
    click(b, 5, 5);
  }

  void tape(String text) {
    onEdt(() -> app.tapes.inputTape.setText(text));
    press(app.tapes.stbp.setTapeButton);
  }

  /** Imports the rules, one a line, through the Import dialog. */
  void importRules(String text) {
    ImportDialog d = (ImportDialog) open(() -> tap(app.ab.importBtn), "Import rules...");
    onEdt(() -> d.ta.setText(text));
    press(d.bOK);
  }

  EditDialog edit(int row) {
    onEdt(() -> rules.select(row));
    // An ACTION_PERFORMED on the list, carrying the row's text, opens the Edit dialog the way a
    // double-click does.
    return (EditDialog) open(() -> onEdt(() -> rules.dispatchEvent(
        new ActionEvent(rules, ActionEvent.ACTION_PERFORMED, rules.getItem(row)))), "Edit rule...");
  }

  /** Fills the rule's five fields in its Edit dialog and presses OK. */
  void editRule(int row, String... fields) {
    EditDialog d = edit(row);
    onEdt(() -> { for (int i = 0; i < 5; i++) d.tfs[i].setText(fields[i]); });
    press(d.bOK);
  }

  @Test
  public void setTapeRefusesAnEmptyInput() {
    // The list always holds 50 rows, empty or not.
    assertEquals(50, rules.getItemCount());
    tape("aab");
    assertEquals("aab", app.tapes.currentTape.getText());
    assertEquals("aab", app.tapes.originalTape.getText());
    // An empty input is refused, so the tape keeps "aab".
    tape("");
    assertEquals("aab", app.tapes.currentTape.getText());
  }

  @Test
  public void editDialogReplacesRefusesRemovesAndCancels() {
    editRule(1, "1", "a", "2", "b", "R");
    // Items show the 1-based rule number followed by the five padded fields, so row 1 reads " 2:".
    assertEquals(" 2:   1    a    2    b    R", rules.getItem(1));

    EditDialog bad = edit(1);
    onEdt(() -> bad.tfs[4].setText("X"));
    // X is not an accepted move, so OK brings up the format error and the rule stays as it was.
    press(button(open(() -> press(bad.bOK), "Error in rule format ..."), "OK"));
    assertEquals(" 2:   1    a    2    b    R", rules.getItem(1));
    EditDialog empty = edit(1);
    onEdt(() -> empty.tfs[3].setText(""));
    // An empty output symbol is refused in the same way.
    press(button(open(() -> press(empty.bOK), "Error in rule format ..."), "OK"));
    assertEquals(" 2:   1    a    2    b    R", rules.getItem(1));

    press(edit(1).bCancel);
    assertEquals(" 2:   1    a    2    b    R", rules.getItem(1));
    press(edit(1).bRemove);
    assertEquals(49, rules.getItemCount());
    // Remove drops row 1, and the next rule moves up into its place.
    assertEquals(" 3:", rules.getItem(1).substring(0, 3));
  }

  @Test
  public void selectingARuleMakesItCurrent() {
    onEdt(() -> {
      rules.select(4);
      // The ItemEvent is dispatched by hand so that the list's item handling runs and records rule
      // 4 as current.
      rules.dispatchEvent(new ItemEvent(rules, ItemEvent.ITEM_STATE_CHANGED, rules.getItem(4), ItemEvent.SELECTED));
    });
    assertEquals(4, rules.getCurrentRule());
  }

  @Test
  public void nextMoveWritesMovesAndStopsWithoutARule() {
    importRules("1 a 2 b R");
    // Row 3, shown as rule 4, handles state 2 reading a.
    editRule(3, "2", "a", "1", "b", "R");
    tape("aab");
    tap(app.ab.nextMoveBtn);
    // In state 1, reading a at position 0, rule 1 writes b, enters state 2 and moves right. Next,
    // rule 4 writes b at position 1 and returns to state 1. In state 1 reading b, no rule matches,
    // so processing ends and the tape is left alone.
    assertEquals("bab", app.tapes.currentTape.getText());
    assertEquals(1, app.tapes.currentTape.currentPosition);
    assertEquals("2", app.mp.sb.getCurrentState().trim());
    assertEquals("1", app.mp.sb.getRuleUsed().trim());
    tap(app.ab.nextMoveBtn);
    assertEquals("bbb", app.tapes.currentTape.getText());
    assertEquals("4", app.mp.sb.getRuleUsed().trim());
    press(button(open(() -> tap(app.ab.nextMoveBtn), "Processing Terminated!"), "OK"));
    assertEquals("bbb", app.tapes.currentTape.getText());
  }

  @Test
  public void fallingOffTheTapeStopsUntilReset() {
    importRules("1 a 1 b L");
    tape("ab");
    // Rule 1 moves left from position 0, past the left edge of "ab".
    Dialog d = open(() -> tap(app.ab.nextMoveBtn), "Processing error ...");
    assertEquals("Attempt to move off left edge of tape!", ((OKDialog) d).thisLabel.getText());
    press(((OKDialog) d).bOK);
    assertTrue(app.fellOffEnd);
    tap(app.ab.nextMoveBtn);
    // While fellOffEnd is set, another Next Move leaves the tape at "bb"; only Reset clears the
    // flag and restores the original.
    assertEquals("bb", app.tapes.currentTape.getText());
    tap(app.ab.resetBtn);
    assertEquals("ab", app.tapes.currentTape.getText());
    assertFalse(app.fellOffEnd);
  }

  @Test
  public void undoAfterFallingOffTheRightEdge() {
    importRules("1 0 1 1 R");
    tape("00");
    tap(app.ab.nextMoveBtn);
    // The first move gives "10" at position 1; the second moves right past the end of the tape.
    press(((OKDialog) open(() -> tap(app.ab.nextMoveBtn), "Processing error ...")).bOK);
    tap(app.ab.undoBtn);
    assertEquals("10", app.tapes.currentTape.getText());
    assertEquals(1, app.tapes.currentTape.currentPosition);
    // Undo returns to "10" at position 1. The state is compared untrimmed, with its leading space.
    assertEquals(" 1", app.mp.sb.getCurrentState());
  }

  @Test
  public void playMovesUntilStopped() throws InterruptedException {
    importRules("1 a 1 a R\n1 b 1 b L");
    tape("ab");
    // The two rules bounce the head between positions 0 and 1, with 50 ms between moves, until
    // Stop clears playThread and the head stays put.
    app.movePause = 50;
    tap(app.ab.playBtn);
    Thread.sleep(500);
    assertNotNull(app.playThread);
    tap(app.ab.stopBtn);
    assertNull(app.playThread);
    Thread.sleep(200);
    int position = app.tapes.currentTape.currentPosition;
    Thread.sleep(300);
    assertEquals(position, app.tapes.currentTape.currentPosition);
    app.movePause = 10000;
    tap(app.ab.playBtn);
    // With a 10 second pause, the first run makes one move and then waits. The second tap starts
    // no other run, so exactly one move has flipped the position from p to 1 - p.
    tap(app.ab.playBtn); // while the first run waits: no second run
    assertEquals(1 - position, app.tapes.currentTape.currentPosition);
    tap(app.ab.stopBtn);
  }

  @Test
  public void playRefusesAnEmptyTape() {
    press(button(open(() -> tap(app.ab.playBtn), "Error in tape ..."), "OK"));
  }

  @Test
  public void resetAndUndo() {
    importRules("1 a 2 b R\n2 a 3 c R");
    tape("aaa");
    tap(app.ab.nextMoveBtn);
    tap(app.ab.nextMoveBtn);
    // From "aaa", rule 1 writes b and enters state 2, then rule 2 writes c and enters state 3,
    // giving "bca". Undo goes back one move, to position 1, state 2 and rule 0 as current.
    assertEquals("bca", app.tapes.currentTape.getText());
    tap(app.ab.undoBtn);
    assertEquals("baa", app.tapes.currentTape.getText());
    assertEquals(1, app.tapes.currentTape.currentPosition);
    assertEquals("2", app.mp.sb.getCurrentState().trim());
    assertEquals(0, rules.getCurrentRule());
    tap(app.ab.resetBtn);
    assertEquals("aaa", app.tapes.currentTape.getText());
    assertEquals(0, app.tapes.currentTape.currentPosition);
    assertEquals("1", app.mp.sb.getCurrentState().trim());
  }

  @Test
  public void importExportAndClear() {
    // The blank line is skipped and commas also separate the fields; the list stays at 50 rows.
    importRules("1 a 2 b R\n\n2,b,2,a,L");
    assertEquals(" 1:   1    a    2    b    R", rules.getItem(0));
    assertEquals(" 2:   2    b    2    a    L", rules.getItem(1));
    assertEquals(50, rules.getItemCount());

    ExportDialog e = (ExportDialog) open(() -> tap(app.ab.exportBtn), "Export rules...");
    // Export writes only the non-empty rules, one per line, with three spaces after each field.
    assertEquals("1   a   2   b   R   \n2   b   2   a   L   \n", e.ta.getText());
    press(e.bOK);

    press(button(open(() -> tap(app.ab.clearBtn), "Confirm Clear Rule List:"), "Cancel"));
    assertEquals(" 1:   1    a    2    b    R", rules.getItem(0));
    press(button(open(() -> tap(app.ab.clearBtn), "Confirm Clear Rule List:"), "OK"));
    // OK empties every row, so row 0 matches a fresh Rule(1).
    assertEquals(new Rule(1).toString(), rules.getItem(0));
    assertEquals(50, rules.getItemCount());
  }
}
