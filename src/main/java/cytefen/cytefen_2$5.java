package cytefen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action on to the outer applet's open-button handler.
 */
final class cytefen_2$5 implements ActionListener {
  private final cytefen_2 this$0;
  
  public void actionPerformed(ActionEvent e) {
    this$0.doImport();
  }
  
  
  cytefen_2$5(cytefen_2 outer) { this.this$0 = outer; }
}
