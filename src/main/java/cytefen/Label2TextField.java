/*
 * Pairs a DoubleLabel caption with a monospaced text field in one panel, and gives the field's
 * text back as a string or as an integer.
 */
package cytefen;

import java.awt.Font;
import java.awt.Panel;
import java.awt.TextField;

class Label2TextField extends Panel
{
	DoubleLabel dl;
	TextField   t;
	Font        f1 = new Font( "SansSerif", Font.BOLD, 9 );
	Font        f2 = new Font( "Monospaced", Font.PLAIN, 12 );

	/**
	 * The no-argument form builds both parts but adds neither of them to the panel.
	 */
	Label2TextField()
	{
		dl = new DoubleLabel();
		t = new TextField();
	}

	Label2TextField(
			String s1,
			String s2,
			int charWidth,
			int pixelWidth )
	{
		dl = new DoubleLabel( s1, s2, f1 );
		t = new TextField( "O", charWidth );
		t.setFont( f2 );
		// A pixelWidth of zero or less keeps the field's own size; a positive one sets that width
		// with a fixed height of 30.
		if (pixelWidth > 0)
			t.setSize( pixelWidth, 30 );
		add( dl );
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
	 * Text that is not an integer, such as an empty field or "12a", is logged and gives -1, the
	 * same result as a typed -1.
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
