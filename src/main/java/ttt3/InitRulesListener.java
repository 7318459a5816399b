package ttt3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Holds a single RulesPanel fixed at construction. Each press empties that panel's rules text
 * through initializeRules.
 */
class InitRulesListener implements ActionListener {

/** listener for the Initialize Rules button; when activated,
* calls RulesPanel's initialize method, which returns the rules to their
* initial values.
*/

	private final RulesPanel rulesPanel;

	InitRulesListener ( RulesPanel rulesPanel ) {
		this.rulesPanel = rulesPanel;
	}

	public void actionPerformed ( ActionEvent e ) {
		rulesPanel.initializeRules();
	}

}	//end class InitRulesListener
