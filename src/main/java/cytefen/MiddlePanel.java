/*
 * Puts the rule list under its column headers on the left and the state boxes on the right, each
 * at fixed pixel bounds.
 */
package cytefen;

import java.awt.BorderLayout;
import java.awt.Panel;

class MiddlePanel extends Panel
{
	RuleList     ruleList = new RuleList( 8 );
	StateBoxes   sb       = new StateBoxes();
	TMLabelHeaders tmLabels = new TMLabelHeaders( false );

	public MiddlePanel()
	{

		Panel left = new Panel();
		left.setLayout( new BorderLayout() );
		left.add( tmLabels, BorderLayout.NORTH );
		left.add( ruleList, BorderLayout.CENTER );
		// With no layout manager, the reshape bounds below alone decide where each part sits and
		// how big it is.
		setLayout( null );

		left.reshape( 55, 15, 300, 185 );
		add( left );

		sb.reshape( 415, 0, 100, 230 );
		add( sb );
	}
}
