package cytefen;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Passes each text change on to the owning applet's handler.
 */
final class ComposeRulesAreaListener implements TextListener {
  private final cytefen_2 owner;
  
  public void textValueChanged(TextEvent e) {
    owner.doLoadRules(((java.awt.TextComponent) e.getSource()).getText());
  }
  
  
  ComposeRulesAreaListener(cytefen_2 owner) { this.owner = owner; }
}
