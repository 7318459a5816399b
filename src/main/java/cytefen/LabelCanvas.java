package cytefen;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.Graphics;

class LabelCanvas extends Canvas
{
	String thisString1 = new String();
	String thisString2 = new String();
	Font   thisFont;

	LabelCanvas()
	{
		// Both text defaults use 9-point plain SansSerif.
		this( "", "", new Font( "SansSerif", Font.PLAIN, 9 ) );
	}

	LabelCanvas(
			String s1,
			String s2 )
	{
		this( s1, s2, new Font( "SansSerif", Font.PLAIN, 9 ) );
	}

	LabelCanvas(
			String s1,
			String s2,
			Font newFont )
	{
		thisString1 = s1;
		thisString2 = s2;
		thisFont = newFont;
		setFont( thisFont );
	}

	@Override
	public void paint( Graphics g )
	{
		// The y values are baselines: the first string's baseline is one ascent below the top edge
		// and the second's is 15 pixels below it.
		int y = g.getFontMetrics().getAscent();
		g.drawString( thisString1, 0, y );
		g.drawString( thisString2, 0, y + 15 );
	}
}
