/*
 * Carries what a matched rule yields: the next state, the symbol to write, the direction to move
 * and the index of the rule used, each read back unchanged by its getter.
 */
package cytefen;

class RuleOutput
{
	char   outSymbol;
	char   direction;
	String outState;
	int    ruleUsed;

	public RuleOutput( String outSt, char outSym, char direct, int ru )
	{
		outState = outSt;
		outSymbol = outSym;
		direction = direct;
		ruleUsed = ru;
	}

	public String getState()
	{
		return (outState);
	}

	public char getSymbol()
	{
		return (outSymbol);
	}

	public char getDirection()
	{
		return (direction);
	}

	public int getRuleUsed()
	{
		return (ruleUsed);
	}
} // END OF RuleOutput CLASS
