package cytefen;

import java.awt.Frame;
import java.awt.Point;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

class Rule
{
	String inState;
	String outState;
	char inSymbol;
	char outSymbol;
	char move;
	int number;

	/**
	 * Each rule makes its own frame, which is used only as the owner of its error dialogs.
	 */
	Frame f = new Frame();

	/***************************************************************************
	 * Rule default constructor ... it leaves every field unset
	 **************************************************************************/
	public Rule()
	{

	}

	/***************************************************************************
	 * Another constructor to make a rule out of just the number ... all other
	 * things are blanks ... this makes the new rule a Blank Rule
	 **************************************************************************/
	public Rule( int i )
	{
		number = i;
		// A single space in every field marks a blank rule; isBlankRule tests for exactly these
		// values.
		inState = " ";
		inSymbol = ' ';
		outState = " ";
		outSymbol = ' ';
		move = ' ';
	}

	/***************************************************************************
	 * Full constructor, which sets the number and every part of the rule
	 **************************************************************************/
	public Rule( int n, String inst, char insy, String outst, char outsy,
			char m )
	{
		number = n;
		inState = inst;
		inSymbol = insy;
		outState = outst;
		outSymbol = outsy;
		move = m;
	}

	/***************************************************************************
	 * Another version of the constructor, which takes a string and makes a rule
	 * out of it
	 **************************************************************************/
	public Rule( String s, int n ) throws NoSuchElementException
	{
		// n is overwritten below by the leading number, so the text, not n, sets the rule number.
		number = n;
		// Colon, space, comma, tab and line breaks all separate fields, so "3: 1,a 2,b R" yields
		// six tokens.
		String delims = new String( ": ,\n\r\t" );
		StringTokenizer st = new StringTokenizer( s, delims );

		String temp; // This makes it easier to read this code

		// READS THE INFORMATION OUT OF THE STRING
		temp = (String) st.nextElement();
		// A non-numeric first field throws NumberFormatException; text with too few fields throws
		// NoSuchElementException.
		number = Integer.parseInt( temp );
		// The text of a blank rule holds only its number, so reading it back throws
		// NoSuchElementException here.
		inState = (String) st.nextElement();
		temp = (String) st.nextElement();
		// Only the first character of a token is kept, so "ab" gives 'a'.
		inSymbol = (temp.trim()).charAt( 0 );
		outState = (String) st.nextElement();
		temp = (String) st.nextElement();
		outSymbol = (temp.trim()).charAt( 0 );
		temp = (String) st.nextElement();
		move = (temp.trim()).charAt( 0 );
		return;
	}

	/***************************************************************************
	 * Methods to access the information in the rule
	 **************************************************************************/
	public String getOutState()
	{
		return (outState);
	}

	public char getOutSymbol()
	{
		return (outSymbol);
	}

	public char getDirection()
	{
		return (move);
	}

	public String getInState()
	{
		return inState;
	}

	public char getInSymbol()
	{
		return inSymbol;
	}

	/***************************************************************************
	 * Two of the methods are for checking the validity of something ...
	 *
	 * Check that the rule is legal, i.e., number between 1 and 50, etc.
	 **************************************************************************/
	public boolean isValidRule()
	{
		// The number is checked first, so even a blank rule needs a number from 1 to 50.
		if (number <= 0 || number > 50) {
			// Let them know and make them correct the number
			OKDialog okd = new OKDialog( f, "Rule number nust be between 0 and 50!",
					"Error in rule format ..." );
			// Each failed check shows a modal dialog, which blocks until OK is pressed, and then
			// returns false.
			okd.show();
			return (false);
		}
		// A blank rule with a legal number is always valid
		else if (isBlankRule())
			return (true);
		else {
			/*
			 * Use the Integer class to try to parse the Input State; anything
			 * that is not an integer is rejected
			 */
			try {
				// Zero is accepted; only negative or non-integer states are rejected.
				int ins = Integer.parseInt( inState );
				if (ins < 0) {
					OKDialog okd = new OKDialog( f, "Input State must be a positive integer!",
							"Error in rule format ..." );
					okd.setLocation( new Point( 30, 60 ) );
					okd.show();
					return (false);
				}
			} catch ( NumberFormatException e ) {
				OKDialog okd = new OKDialog( f, "Input State must be a positive integer!",
						"Error in rule format ..." );
				okd.show();
				return (false);
			}
			try {
				int ins = Integer.parseInt( outState );
				if (ins < 0) {
					OKDialog okd = new OKDialog( f, "Output State must be a positive integer!",
							"Error in rule format ..." );
					okd.show();
					return (false);
				}
			} catch ( NumberFormatException e ) {
				OKDialog okd = new OKDialog( f, "Output State must be a positive integer!",
						"Error in rule format ..." );
				okd.show();
				return (false);
			}
			// Letters and digits pass; a space or punctuation symbol fails.
			if (!Character.isLetterOrDigit( inSymbol )) {
				OKDialog okd = new OKDialog( f, "Input Symbol must be a character or a digit!",
						"Error in rule format ..." );
				okd.show();
				return (false);
			}
			if (!Character.isLetterOrDigit( outSymbol )) {
				OKDialog okd = new OKDialog( f, "Output Symbol must be a character or a digit!",
						"Error in rule format ..." );
				okd.show();
				return (false);
			}
			// Only L or R is accepted, in either case.
			if (!(move == 'L' || move == 'R' || move == 'l' || move == 'r')) {
				OKDialog okd = new OKDialog( f, "Direction must be one of: R, L, r, or l!",
						"Error in rule format ..." );
				okd.show();
				return (false);
			}
			// If the rule passed all these tests it can't be invalid
			return (true);
		}
	}

	/***************************************************************************
	 * Check if the rule's input state and input symbol match the given ones.
	 **************************************************************************/
	public boolean matches( String inst, char insym )
	{
		// Only the stored state is trimmed, so inst must already be trimmed; the symbol comparison
		// is case-sensitive.
		return ((inst.equals( inState.trim() )) && (insym == inSymbol));
	}

	/***************************************************************************
	 * Check if a given rule is blank (all spaces, i.e., none of the elements
	 * has any information
	 **************************************************************************/
	public boolean isBlankRule()
	{
		// Matches only the exact values set by Rule(int); a state of "" or two spaces is not
		// blank.
		return (inState.equals( " " ) && (inSymbol == ' ')
				&& outState.equals( " " ) && (outSymbol == ' ') && (move == ' '));
	}

	/***************************************************************************
	 * Formats the rule as one line of the rule list.
	 **************************************************************************/
	@Override
	public String toString()
	{
		String spacer = new String( "    " );
		// Rule 3 becomes " 3:   1    a    2    b    R", which the string constructor reads back as
		// the same six fields.
		return new StringBuffer( " " ).append( number ).append( ":   " ).append(
				inState ).append( spacer ).append( String.valueOf( inSymbol ) ).append(
						spacer ).append( outState ).append( spacer ).append(
								String.valueOf( outSymbol ) ).append( spacer ).append(
										String.valueOf( move ) ).toString();
	}

} // END OF RULE CLASS
