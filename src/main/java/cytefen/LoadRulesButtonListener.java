package cytefen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action on to the owning applet's load-rules handler.
 */
final class LoadRulesButtonListener implements ActionListener {
  private final cytefen_2 owner;
  
  public void actionPerformed(ActionEvent e) {
    owner.doImport();
  }
  
  
  LoadRulesButtonListener(cytefen_2 owner) { this.owner = owner; }
}
