package cytefen;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;

/**
 * A label of several lines split at '\n'; alignment is Label.LEFT, Label.CENTER or Label.RIGHT.
 */
class MultiLineLabel extends Canvas
{
	String[] lines;
	int      marginWidth;
	int      marginHeight;
	int      alignment;

	public MultiLineLabel( String text, int marginWidth, int marginHeight, int alignment )
	{
		lines = text.split( "\n" );
		this.marginWidth = marginWidth;
		this.marginHeight = marginHeight;
		this.alignment = alignment;
	}

	// Measured from the current font on each call, so a new font gives a new size.
	@Override
	public Dimension preferredSize()
	{
		FontMetrics fm = getFontMetrics( getFont() );
		int width = 0;
		for ( String line : lines )
			width = Math.max( width, fm.stringWidth( line ) );
		return new Dimension( width + 2 * marginWidth, lines.length * fm.getHeight() + 2 * marginHeight );
	}

	@Override
	public void paint( Graphics g )
	{
		FontMetrics fm = g.getFontMetrics();
		int width = size().width;
		int y = marginHeight + fm.getAscent();
		for ( String line : lines ) {
			int w = fm.stringWidth( line );
			int x = (alignment == Label.LEFT) ? marginWidth : (alignment == Label.RIGHT) ? width - marginWidth - w : (width - w) / 2;
			g.drawString( line, x, y );
			y += fm.getHeight();
		}
	}
}
