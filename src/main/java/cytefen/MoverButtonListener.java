package cytefen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action on to the owning applet's mover-button handler.
 */
final class MoverButtonListener implements ActionListener {
  private final cytefen_2 owner;
  
  public void actionPerformed(ActionEvent e) {
    owner.nextMove();
  }
  
  
  MoverButtonListener(cytefen_2 owner) { this.owner = owner; }
}
