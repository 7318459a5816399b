package cytefen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action on to the owning applet's edit-button handler.
 */
final class EditButtonListener implements ActionListener {
  private final cytefen_2 owner;
  
  public void actionPerformed(ActionEvent e) {
    owner.ruleListActionPerformed(e);
  }
  
  
  EditButtonListener(cytefen_2 owner) { this.owner = owner; }
}
