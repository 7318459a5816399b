/*
 * Places a right-aligned label, padded to 15 characters, beside a monospaced text field, and gives
 * the field's text back as a string or as an integer.
 */
package cytefen;

import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class LabeledTextField extends Panel
{
	Label     l;
	TextField t;
	Font      f1 = new Font( "Monospaced", Font.PLAIN, 12 );
	Font      f2 = new Font( "Monospaced", Font.PLAIN, 12 );

	/**
	 * The no-argument form builds both parts but adds neither of them to the panel.
	 */
	LabeledTextField()
	{
		l = new Label();
		t = new TextField();
	}

	LabeledTextField(
			String s,
			int charWidth,
			int pixelWidth )
	{
		l = new Label( stretchString( s ), Label.RIGHT );
		t = new TextField( charWidth );
		l.setFont( f1 );
		t.setFont( f2 );
		add( l );
		add( t );
	}

	public String getText()
	{
		return t.getText();
	}

	public void setText( String s )
	{
		t.setText( s );
	}

	/**
	 * Text that is not an integer, such as an empty field, is logged and gives -1, the same result
	 * as a typed -1.
	 */
	public int getTextNumber()
	{
		try {
			return Integer.parseInt( t.getText() );
		} catch ( NumberFormatException e ) {
			System.out.println( "Illegal number format: "
					+ t.getText() );
			return -1;
		}
	}

	public void setEditable( boolean b )
	{
		t.setEditable( b );
	}

	/**
	 * Pads on the left with spaces up to 15 characters: "State" (5 characters) gains 10 spaces,
	 * and a string of 15 or more comes back unchanged.
	 */
	private String stretchString( String s )
	{
		String result = s;
		int startLength = result.length();
		if (startLength < 15) {
			for ( int i = startLength; i < 15; i++ ) {
				result = new StringBuffer( " " ).append( result ).toString();
			}
			return result;
		}
		else
			return result;
	}
}
