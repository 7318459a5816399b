/*
 * Exercises the tic-tac-toe applet through AppletHost; each test gets a fresh applet in a 300 by
 * 350 frame, which is closed afterwards. The tests type rule lines, press Start and the board
 * buttons, and then check the nine-letter board string, the status text, the colours and the
 * enabled state.
 */
package ttt3;

import static org.junit.Assert.*;
import static testhost.AppletHost.*;

import java.awt.Color;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import testhost.AppletHost;

public class TicTacToeTest {

  AppletHost host;
  ttt3_2 app;

  @Before
  public void start() {
    app = new ttt3_2();
    host = new AppletHost(app, 300, 350);
  }

  @After
  public void stop() {
    host.close();
  }

  /** Types the rules, presses Start, then clicks the given cells (1 to 9) for O. */
  String play(String rules, int... cells) {
    // The text is set on the event thread. Each board index is the cell minus one, so cell 1 is
    // board[0].
    onEdt(() -> app.rp.rules.setText(rules));
    press(app.gp.starter);
    for (int cell : cells) press(app.gp.board[cell - 1]);
    return app.gp.status.getText();
  }

  @Test
  public void tabsShowTheirCards() {
    press(app.rules);
    assertTrue(app.rp.isVisible());
    assertEquals(Color.yellow, app.rules.getBackground());
    assertEquals(Color.lightGray, app.game.getBackground());
    press(app.help);
    assertTrue(app.hp.isVisible());
    assertTrue(app.hp.message.getText().startsWith("TO PLAY TIC-TAC-TOE"));
    press(app.game);
    assertTrue(app.gp.isVisible());
  }

  @Test
  public void illegalRuleLinesAreDroppedInOrder() {
    // Of these seven lines only 5b5, 1x5x9 and 1b1 are kept, in their typed order. resetRules is
    // called here directly, not on the event thread.
    onEdt(() -> app.rp.rules.setText("5b5\n3o\n1x5x9\n0b1\n5q5\n1x5x\n1b1"));
    app.resetRules();
    assertEquals(Arrays.asList("5b5", "1x5x9", "1b1"), app.ruleBase);
  }

  @Test
  public void startClearsAndTheFirstRuleThatAppliesMoves() {
    // This first game leaves an O at cell 5, so the next game checks that Start clears it. On the
    // empty board 1o9 does not apply, and 5b5 puts an X at cell 5.
    play("5b5\n1b1", 5);
    String status = play("1o9\n5b5\n1b1");
    assertEquals("BBBBXBBBB", app.gp.getBoard());
    assertTrue(status.startsWith("Game on!"));
    assertTrue(status.contains("Rule used: 5B5"));
    // On the cleared board the first line does not apply, so 9b9 puts an X at cell 9.
    status = play("1x5\n9b9");
    assertEquals("BBBBBBBBX", app.gp.getBoard());
  }

  @Test
  public void stuckWhenNoRuleApplies() {
    // The only rule does not apply on the empty board, so the game reports that it is stuck and
    // the cells are disabled.
    String status = play("5x1");
    assertTrue(status.contains("I'm stuck!!!"));
    assertFalse(app.gp.board[0].isEnabled());
  }

  @Test
  public void clickPutsOAndTheComputerAnswers() {
    // X opens at 5. O plays 2 and X answers at 1, giving XOBBXBBBB. Pressing the taken cell 2
    // again leaves the board unchanged.
    String status = play("5b5\n1b1\n9b9\n3b3\n7b7", 2);
    assertEquals("XOBBXBBBB", app.gp.getBoard());
    assertTrue(status.endsWith("Your move . . ."));
    press(app.gp.board[1]);
    assertEquals("XOBBXBBBB", app.gp.getBoard());
  }

  @Test
  public void winsAndDrawEndTheGame() {
    // X5 O9 X1 O3 X7 O6 gives O the 3-6-9 column. Cell 6, which is board[5], turns red and the
    // free cell 4 is disabled.
    assertTrue(play("5b5\n1b1\n9b9\n3b3\n7b7", 9, 3, 6).contains("Ouch!!!"));
    assertEquals(Color.red, app.gp.board[5].getBackground());
    assertFalse(app.gp.board[3].isEnabled());
    // X5 O2 X1 O3 X9 completes X's 1-5-9 diagonal.
    assertTrue(play("5b5\n1b1\n9b9", 2, 3).contains("GOTCHA!!!"));
    // X5 O1 X9 O3 X7 O8 X2 O4 X6 fills the board with no line, so the game is a draw.
    assertTrue(play("5b5\n1b1\n9b9\n3b3\n7b7\n2b2\n4b4\n6b6\n8b8", 1, 3, 8, 4).contains("It's a draw."));
  }

  @Test
  public void initializeRulesEmptiesTheRules() {
    onEdt(() -> app.rp.rules.setText("5b5"));
    // The label is matched after trimming, anywhere inside the rules panel.
    press(button(app.rp, "Initialize Rules"));
    assertEquals("", app.rp.getRules());
  }
}
