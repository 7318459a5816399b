/*
 * Pairs a centered, bold multi-line label with a large monospaced text field in one panel, and
 * gives the field's text back as a string or an integer.
 */
package cytefen;

import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class MultiLabeledTextField extends Panel
{
	MultiLineLabel l;
	TextField      t;
	Font           f1 = new Font( "SansSerif", Font.BOLD, 10 );
	Font           f2 = new Font( "Monospaced", Font.PLAIN, 16 );

	/**
	 * The no-argument form builds a placeholder label and an empty field but adds neither to the
	 * panel.
	 */
	MultiLabeledTextField()
	{
		l = new MultiLineLabel( "New\nLabel", 0, 0, Label.LEFT );
		t = new TextField();
	}

	MultiLabeledTextField(
			String s,
			int charWidth,
			int pixelWidth )
	{
		l = new MultiLineLabel( s, 0, 0, Label.CENTER );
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
}
