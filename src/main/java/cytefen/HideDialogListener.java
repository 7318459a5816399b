/*
 * Hides the given ImportDialog whenever the component it listens to fires an action, such as a
 * button press.
 */
package cytefen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HideDialogListener implements ActionListener
{
	private final ImportDialog owner;

	@Override
	public void actionPerformed( ActionEvent e )
	{
		this.owner.hide();
	}

	HideDialogListener( final ImportDialog owner )
	{
		this.owner = owner;
	}
}
