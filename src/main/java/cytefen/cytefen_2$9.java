package cytefen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the same edit handler as cytefen_2$8, so both act alike.
 */
final class cytefen_2$9 implements ActionListener {
  private final cytefen_2 this$0;
  
  public void actionPerformed(ActionEvent e) {
    this$0.ruleListActionPerformed(e);
  }
  
  
  cytefen_2$9(cytefen_2 outer) { this.this$0 = outer; }
}
