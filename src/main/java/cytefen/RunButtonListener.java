package cytefen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action on to the owning applet's run-button handler.
 */
final class RunButtonListener implements ActionListener {
  private final cytefen_2 owner;
  
  public void actionPerformed(ActionEvent e) {
    owner.play();
  }
  
  
  RunButtonListener(cytefen_2 owner) { this.owner = owner; }
}
