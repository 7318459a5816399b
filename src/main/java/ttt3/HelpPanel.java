package ttt3;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.TextArea;

class HelpPanel extends Panel {
/**
* A Panel with a TextArea for displaying online Help.
*/

	ttt3_2 parent;
	TextArea message;	// reference to the TextArea item that holds the help message

	/**
	 * The help text starts empty until setMessage is called.
	 */
	HelpPanel(ttt3_2 ttt) {
		parent = ttt;
		message = new TextArea();	// construct the TextArea
		message.setEditable(false) ;	// make it read-only for the user
		setLayout(new BorderLayout());
		add(message, BorderLayout.CENTER);
	}

	/**
	 * Replaces the whole message rather than appending to it.
	 */
	public void setMessage(String s) {
//replaces the displayed help message
		message.setText(s);

	}

}

//end class HelpPanel
