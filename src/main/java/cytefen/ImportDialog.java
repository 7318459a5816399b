/*
 * Titles the base dialog "Import rules..." and wires its OK button so that a press passes the text
 * of ta to tt.doLoadRules and then hides the dialog.
 */
package cytefen;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportDialog extends IODialog
{
	public ImportDialog( Frame f, cytefen_2 t )
	{
		super( f, t, "Import rules...", false );
		bOK.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				tt.doLoadRules( ta.getText() );
				hide();
			}
		} );
	}
}
