/*
 * Holds a single "Set Tape" button in a bold font, placed by hand at a fixed spot and size inside
 * the panel.
 */
package cytefen;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Panel;
import java.awt.Point;

public class SetTapeButtonPanel extends Panel
{

	Button setTapeButton = new Button( "   Set Tape   " );
	Font   f1            = new Font( "SansSerif", Font.BOLD, 12 );

	public SetTapeButtonPanel()
	{
		// With no layout manager, the location and size set below are what the button keeps when
		// the panel is shown.
		this.setLayout( null );
		setTapeButton.setFont( f1 );
		setTapeButton.setLocation( new Point( 60, 10 ) );
		setTapeButton.setSize( new Dimension( 220, 25 ) );
		this.add( setTapeButton );
	}

}
