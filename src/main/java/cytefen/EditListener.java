package cytefen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the same edit handler as EditButtonListener, so both act alike.
 */
final class EditListener implements ActionListener {
  private final cytefen_2 owner;
  
  public void actionPerformed(ActionEvent e) {
    owner.ruleListActionPerformed(e);
  }
  
  
  EditListener(cytefen_2 owner) { this.owner = owner; }
}
