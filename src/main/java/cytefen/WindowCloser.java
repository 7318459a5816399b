/*
 * Disposes the watched window when that window, and no other, is asked to close.
 */
package cytefen;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloser extends WindowAdapter
{
	private Window owner;

	public WindowCloser(Window w)
	{
		super();
		owner = w;
	}

	public void windowClosing(WindowEvent e)
	{
		if (e.getSource() == owner) owner.dispose();
	}
}
