package ttt3;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;

/**
 * A button's label is its square's mark, so the text is the game state for that square.
 */
class BoardButton extends Button {

/** Generic button for representing one square space on the game board; 
* associates the button with the parent Panel
*/
	GamePanel parent;	

	BoardButton(GamePanel gp, String label) {
		parent = gp;

		setText(label);
		setEnabled(true);	// press in order to play.
		setFont(new Font("Courier", Font.BOLD, 36));
		setBackground(Color.lightGray);
	}

	/**
	 * A square is blank while its label equals parent.EMPTY, which is the state clearBoard
	 * restores.
	 */
	public boolean isBlank () {

/** If the button has its default name (no X or O),
* the method returns true, otherwise (it has
* gained an X or O) false
*/


		return (getText().equals(parent.EMPTY));


	}

	public void setButton (String what) {
/** sets the button's representation; could be with an X or an O.
*/
		this.setText(what);
	}

	/**
	 * getText and setText map straight onto the AWT Button label.
	 */
	public String getText() {
		return this.getLabel();
	}

	public void setText(String s) {
		this.setLabel(s);
	}


}

//end class BoardButton
