package cytefen;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Passes each text change on to the outer applet's handler.
 */
final class cytefen_2$3 implements TextListener {
  private final cytefen_2 this$0;
  
  public void textValueChanged(TextEvent e) {
    this$0.doLoadRules(((java.awt.TextComponent) e.getSource()).getText());
  }
  
  
  cytefen_2$3(cytefen_2 outer) { this.this$0 = outer; }
}
