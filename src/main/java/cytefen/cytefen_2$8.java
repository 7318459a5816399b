package cytefen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action on to the outer applet's edit-button handler.
 */
final class cytefen_2$8 implements ActionListener {
  private final cytefen_2 this$0;
  
  public void actionPerformed(ActionEvent e) {
    this$0.ruleListActionPerformed(e);
  }
  
  
  cytefen_2$8(cytefen_2 outer) { this.this$0 = outer; }
}
