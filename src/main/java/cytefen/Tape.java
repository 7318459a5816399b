/*
 * Treats a labeled text field as a Turing machine tape whose head is an index into the text,
 * highlighted by selecting that character. Writes and moves record the prior text and head
 * position so that undo can restore one step.
 */
package cytefen;

class Tape extends MultiLabeledTextField
{
	int currentPosition = 0;
	/**
	 * Each move sets this before it tries, so undo returns the head to where the last step began,
	 * even when that move failed.
	 */
	int previousPosition = 0;
	/**
	 * Every setText, including the one inside setCharAt, overwrites this, so only the most recent
	 * change can be undone.
	 */
	String previousTape;

	public Tape()
	{ }

	public Tape(String text, int charWidth, int pixelWidth)
	{
		super(text, charWidth, pixelWidth);
		currentPosition = 0;
	}

	public void selectString(int start, int end)
	{
		t.select(start, end);
		currentPosition = start;
	}

	public void selectChar(int pos)
	{
		t.requestFocus();
		t.select(pos, pos+1);
		currentPosition = pos;
	}

	public void setCharAt(char symbol, int pos)
	{
		previousTape = getText();

		String cString = String.valueOf(symbol);
		String temp1 = t.getText().substring(0, pos);
		// Replaces exactly one character, so pos must lie inside the text; for example pos 2 on
		// "abcd" gives "ab" + symbol + "d".
		String temp2 = t.getText().substring(pos+1);

		setText(temp1+cString+temp2);
	}

	public String getText()
	{
		return t.getText();
	}
	
	public boolean isEmpty()
	{
		return t.getText().trim().equals("");
	}
	
	public void setText(String text)
	{
		previousTape = getText();

		t.setText(text);
	}

	public void undo()
	{
		setText(previousTape);
		currentPosition = previousPosition;
		selectChar(currentPosition);
	}

	public void setCurrentSymbol(char symbol)
	{
		setCharAt(symbol, currentPosition);
	}

	public char getCurrentSymbol()
	{
		return t.getText().charAt(currentPosition);
	}

	public void moveL() throws Exception
	{
		previousPosition = currentPosition;
		if (currentPosition > 0)
		{
			currentPosition--;
			selectChar(currentPosition);
		}
		else throw new Exception("Attempt to move off left edge of tape!");
	}

	public void moveR() throws Exception
	{
		previousPosition = currentPosition;
		// The head may reach the last index, length-1, but not beyond it; on "abc" a right move
		// from index 2 throws.
		if (currentPosition < t.getText().length()-1)
		{
			currentPosition++;
			selectChar(currentPosition);
		}
		else throw new Exception("Attempt to move off right edge of tape!");
	}
}
