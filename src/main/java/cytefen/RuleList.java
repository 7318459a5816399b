package cytefen;

import java.awt.Font;
import java.awt.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

class RuleList extends List
{

	private int         currentRule;  // The index of the currently executing
	                                   // rule
	private int         previousRule; // The previous rule --- so we can "undo"
	                                   // a step
	Font        f        = new Font( "Monospaced", Font.PLAIN, 16 );

	/***************************************************************************
	 * RuleList default constructor; the list is filled with blank rules
	 **************************************************************************/
	public RuleList()
	{
		currentRule = 0;
		previousRule = 0;
		setFont( f );
		fillRules();
	}

	/***************************************************************************
	 * RuleList constructor that sets the number of lines that are always
	 * visible
	 **************************************************************************/
	public RuleList( int n )
	{
		super( n );
		currentRule = 0;
		setFont( f );
		fillRules();
	}

	/***************************************************************************
	 * Fills the rules list with blank rules after the ones that are filled in
	 **************************************************************************/
	public void fillRules()
	{
		// Appends 50 blank rules numbered 1 to 50 after any rows the list already holds.
		for ( int i = 0; i < 50; i++ ) {
			Rule r = new Rule( i + 1 );
			addRule( r );
		}
		currentRule = 0;
		previousRule = 0;
		// Blank rules numbered 1 to 50 all pass isValidRule, so no error dialog appears while
		// filling.
		display();
	}

	/***************************************************************************
	 * Takes the text supplied, one rule per line, and converts it to rules in
	 * the RuleList
	 **************************************************************************/
	public RuleList( String s )
	{
		setFont( f );
		// Get lines from Strings
		StringTokenizer lineRules = new StringTokenizer( s, "\n\r" );
		Rule aRule;
		int ruleCount = 0;
		while (lineRules.hasMoreElements()) {
			aRule = new Rule( (String) lineRules.nextElement(),
					ruleCount );
			// An invalid rule is dropped by addRule after a dialog, so the rules after it move up
			// one row.
			addRule( aRule );
			ruleCount++;
		}
		// This constructor neither fills in blank rows nor calls display.
		currentRule = 0;
		previousRule = 0;
	}


	/***************************************************************************
	 * Returns a Rule that is stored in a particular line in the RuleList
	 **************************************************************************/
	public Rule getRuleAt( int i )
	{
		try {
			// Blank rows fail to parse and come back as null, as does any row with too few fields.
			return new Rule( getItem( i ), i );
		} catch ( NoSuchElementException e ) {
			return (null);
		}
	}

	/***************************************************************************
	 * Puts a rule into the specified place at the RuleList
	 **************************************************************************/
	public void setRuleAt( Rule r, int i )
	{
		if (r.isValidRule()) {
			// add inserts at row i and shifts the later rows down rather than replacing row i.
			add( r.toString(), i );
			display();
		}
	}

	/***************************************************************************
	 * Replaces a rule at the specified rule number -- delete's previous contents
	 **************************************************************************/
	public void replaceRuleAt( Rule r, int i )
	{
		if (r.isValidRule()) {
			// replaceItem overwrites row i; an invalid rule leaves the row as it was.
			replaceItem( r.toString(), i );
			display();
		}
	}

	/***************************************************************************
	 * Replaces a rule at the specified position -- this version takes a String
	 * and also the rule might not be valid
	 **************************************************************************/
	public void replaceRuleAt( String s, int i )
	{
		// Parsing errors are thrown to the caller; only validation errors show a dialog.
		Rule r = new Rule( s, i );
		replaceRuleAt( r, i );
	}

	/***************************************************************************
	 * Returns the currently executing rule (just tells what line to high-light,
	 * not what the actual rule is)
	 **************************************************************************/
	public int getCurrentRule()
	{
		return (currentRule);
	}

	/***************************************************************************
	 * Sets the currently executing rule and updates the display
	 **************************************************************************/
	public void setCurrentRule( int i )
	{
		previousRule = currentRule;
		currentRule = i;
		display();
	}

	/***************************************************************************
	 * Goes back ONE rule in history
	 **************************************************************************/
	public void undo()
	{
		// This swaps current and previous, so a second undo returns to the rule it started from.
		setCurrentRule( previousRule );
	}

	/***************************************************************************
	 * Adds a valid rule to the bottom of the RuleList
	 **************************************************************************/
	public void addRule( Rule r )
	{
		if (r.isValidRule()) {
			add( r.toString() );
			display();
		}
	}

	/***************************************************************************
	 * Clears the rule list and puts in blanks
	 **************************************************************************/
	public void clearList()
	{
		this.removeAll();
		fillRules();
	}

	/***************************************************************************
	 * Removes the numbered rule from the RuleList
	 **************************************************************************/
	public void removeRule( int rNumber )
	{
		// The highlight goes back to row 0, while previousRule keeps its old index.
		remove( rNumber );
		currentRule = 0;
		display();
	}

	/***************************************************************************
	 * Repaints the list and highlights the current rule
	 **************************************************************************/
	public void display()
	{
		this.repaint();
		select( currentRule );
		return;
	}

	/***************************************************************************
	 * Returns the output of the rule that matches the given input -- null if
	 * none; the matching rule becomes the current rule.
	 **************************************************************************/
	public RuleOutput findMatch( String inSt, char inSym )
	{
		// Rows are scanned from the top, so the first matching row wins.
		for ( int i = 0; i < getItemCount(); i++ ) {
			Rule r = getRuleAt( i );
			// A row that does not parse, such as a blank one, is passed over.
			if (r == null)
				continue;
			else if (r.matches( inSt, inSym )) {
				previousRule = currentRule;
				currentRule = i;
				display();
				// ruleUsed is the list row index, not the rule's own number.
				return new RuleOutput( r.getOutState(),
						r.getOutSymbol(), r.getDirection(),
						currentRule );
			}
		}
		return null;
	}

} // END of RuleList CLASS
