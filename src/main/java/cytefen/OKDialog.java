package cytefen;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OKDialog extends Dialog
{
	Label thisLabel = new Label();
	Button bOK = new Button( "OK" );
	Font f1 = new Font( "SansSerif", Font.BOLD, 12 );

	public OKDialog( Dialog d, String message, String title )
	{
		// The dialog is modal, so show() blocks the caller until it is hidden.
		super( d, title, true );
		setResizable( false );
		setBackground( Color.yellow );

		// Place the Label object
		thisLabel.setAlignment( Label.CENTER );
		thisLabel.setText( message );
		thisLabel.setFont( f1 );
		add( thisLabel, BorderLayout.CENTER );

		// Place a panel with the OK button at the bottom
		Panel p = new Panel();
		// Five equal cells with the button in the middle; the four empty labels keep it centered
		// and one fifth wide.
		p.setLayout( new GridLayout( 1, 5 ) );
		Label l1 = new Label();
		Label l2 = new Label();
		Label l4 = new Label();
		Label l5 = new Label();
		p.add( l1 );
		p.add( l2 );
		p.add( bOK );
		p.add( l4 );
		p.add( l5 );
		add( p, BorderLayout.SOUTH );

		// When the user clicks OK, dispose of the dialog
		bOK.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				// Disposed, not just hidden, so its window's resources are let go.
				dispose();
			}
		} );
		addWindowListener( new WindowCloser( this ) );
		// The bounds are fixed; a caller may move the dialog before showing it, as Rule does once.
		setBounds( new Rectangle( 125, 100, 350, 100 ) );

	}

	/**
	 * Same layout as the constructor above, but the dialog is owned by a Frame.
	 */
	public OKDialog( Frame f, String message, String title )
	{
		super( f, title, true );
		setResizable( false );
		setBackground( Color.yellow );

		// Place the Label object
		thisLabel.setAlignment( Label.CENTER );
		thisLabel.setText( message );
		thisLabel.setFont( f1 );
		add( thisLabel, BorderLayout.CENTER );

		// Place a panel with the OK button at the bottom
		Panel p = new Panel();
		p.setLayout( new GridLayout( 1, 5 ) );
		Label l1 = new Label();
		Label l2 = new Label();
		Label l4 = new Label();
		Label l5 = new Label();
		p.add( l1 );
		p.add( l2 );
		p.add( bOK );
		p.add( l4 );
		p.add( l5 );
		add( p, BorderLayout.SOUTH );

		// When the user clicks OK, dispose of the dialog
		bOK.addActionListener( new ActionListener()
		{
			@Override
			public void actionPerformed( ActionEvent e )
			{
				dispose();
			}
		} );
		addWindowListener( new WindowCloser( this ) );
		setBounds( new Rectangle( 125, 100, 350, 100 ) );

	}
}
