package ttt3;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The human plays O and the computer is driven through parent.computerMove.
 */
class GamePanel extends Panel {


/**
* A Gamepanel objects groups together all of the components needed for
* elementary game on an interface available from an enclosing Frame--
* the Start button used to activate play, the 3x3 board of blank squares,
* and the status window that shows the progress of the game.
* This class should not expect to deal with
* the internal workings of other classes; it is responsible only
* for itself and its own elements.
*
*/

	final String EMPTY="";

	ttt3_2 parent;		// reference to the larger Panel in which this item is embedded
	TextArea status; 	// a text area for the outcome of every transaction
	Button starter;	// play is started with the help of this button.
	/**
	 * GridLayout(3,3) fills row by row, so index i is row i/3 and column i%3.
	 */
	BoardButton[] board;	// there is a board of nine buttons--its printed appearance is a grid formed from three rows
				      //of BoardButtons. The relationship between the individual BoardButtons and their
				      //position in the grid is implicit in their index.
        
	GamePanel(ttt3_2 ttt) {
		parent = ttt;
		// construct and format the components making up the panel
		status = new TextArea("Click Start button to begin play...\n", 3, 40);
		status.setEditable(false);
		starter = new Button("Start");
		starter.setBackground(Color.white);
		Panel lower = new Panel();
		lower.setLayout(new BorderLayout());
		lower.add(starter, "East");
		lower.add(status, "Center");
        
		Panel upper = new Panel();
		upper.setLayout(new GridLayout(3,3));
		board = new BoardButton[9];
		for (int i=0; i<9; ++i) {
			board[i] = new BoardButton(this, EMPTY);
			upper.add(board[i]);

		        // Every square sends its clicks to processButton with itself as the argument.
		        board[i].addActionListener(new ActionListener() {
				 	public void actionPerformed(ActionEvent evt)  {
				 		processButton( (BoardButton) evt.getSource());
			 } } );
		   }


		setLayout(new BorderLayout());
		add(upper, "Center");
		add(lower, "South");

		//this listener turns play on, sets the computer moving first
		starter.addActionListener(new ActionListener() {
                 	public void actionPerformed(ActionEvent evt) {
                 		// The board is cleared before the computer's first move, so that move is
                 		// made on an empty board.
                 		clearBoard();	// it sets the board to a clean slate
                 		parent.computerMove();	//and the dummy player, the computer, to starting play
				}
			});

    }	// constructor method
        
    public void processButton(BoardButton b) {
		// Only blank squares accept a move. Disabling the square prevents a second press on it.
		if (b.isBlank()) {
			b.setText("O");
		   	b.setEnabled(false);
            
		   // Win is tested before full, so a winning last move is reported as a win, not a draw.
		   if (boardWin("O")) {
                 	updateStatus("Ouch!!!\n Hit Start to play again . . .");
			disableAll();
            	}
		   else if (boardFull()) {
                 	updateStatus("Game over, man.  It's a draw.\n Hit Start to play again . . .");
				disableAll();
			}
		   else {
			updateStatus("Computer's turn . . .");
		   	// The computer moves only while the game is still undecided.
		   	parent.computerMove();
		   }
	}
    }

    /**
     * Returns nine characters in index order. For example, O top-left and X centre gives
     * "OBBBXBBBB".
     */
    public String getBoard()
    {
		// This method assembles a string representing the nine buttons
		// (of the form B, X or O) and returns its value.
		// B stands for blank
		// X and O stand for the marks placed on the square

		String result = new String();
		for (int i = 0; i < 9; i++) {
			String temp = board[i].getText();
		
			if (temp.equals("")) {
				result += "B";	// this BoardButton has not been pressed
			} else {
				result += temp;
			}
		}
		return result;

    }	//	getBoard method

    /**
     * The background is reset because boardWin paints winning squares red.
     */
    final void clearBoard () {

	// This method loops through the nine board buttons and resets
	// each one to its natural state (blank).

	for (int i = 0; i < 9; ++i) {

	    	board[i].setButton("");
	    	board[i].setEnabled(true);
		board[i].setBackground(Color.lightGray);
	    }

	    setStatus("Game on!\nThe computer will move first...\n");
    }

    public void setStatus(String s) {
    	status.setText(s);
    }

    public void updateStatus(String s) //Add new message to the status box.
    {
    	// Each message starts on a new line after the existing text.
    	status.append("\n" + s);
    }

    public boolean boardFull() //Return true if all the board spaces are filled.
    {
    	for (int i = 0; i < 9; ++i) {
    		if (board[i].isBlank())
    			return false;
    	}
    	return true;
    }

    public void disableAll() {
    	for (int i = 0; i < 9; ++i) {
    		board[i].setEnabled(false);
    	}
    }

    /**
     * Checks rows, then columns, then diagonals, and stops at the first match, so only one line is
     * highlighted. Calling it paints the winning squares red, even when it is used only as a test.
     */
    public boolean boardWin(String whichPlayer) //Return true and highlight the winning line if the board
                                 //shows a win for the given player, otherwise return false.
    {
	
    	if (board[0].getText().equals(whichPlayer) &&
    	   board[1].getText().equals(whichPlayer) &&
       	board[2].getText().equals(whichPlayer)) {
       	board[0].setBackground(Color.red);
       	board[1].setBackground(Color.red);
       	board[2].setBackground(Color.red);
       	return true;
    	}
	
    	if (board[3].getText().equals(whichPlayer) &&
    	   board[4].getText().equals(whichPlayer) &&
       	board[5].getText().equals(whichPlayer)) {
       	board[3].setBackground(Color.red);
       	board[4].setBackground(Color.red);
       	board[5].setBackground(Color.red);
       	return true;
    	}

    	if (board[6].getText().equals(whichPlayer) &&
    	   board[7].getText().equals(whichPlayer) &&
       	board[8].getText().equals(whichPlayer)) {
       	board[6].setBackground(Color.red);
       	board[7].setBackground(Color.red);
       	board[8].setBackground(Color.red);
       	return true;
    	}

    	if (board[0].getText().equals(whichPlayer) &&
    	   board[3].getText().equals(whichPlayer) &&
       	board[6].getText().equals(whichPlayer)) {
       	board[0].setBackground(Color.red);
       	board[3].setBackground(Color.red);
       	board[6].setBackground(Color.red);
       	return true;
    	}

    	if (board[1].getText().equals(whichPlayer) &&
    	   board[4].getText().equals(whichPlayer) &&
       	board[7].getText().equals(whichPlayer)) {
       	board[1].setBackground(Color.red);
       	board[4].setBackground(Color.red);
      	board[7].setBackground(Color.red);
       	return true;
    	}// if

  	if (board[2].getText().equals(whichPlayer) &&
    	   board[5].getText().equals(whichPlayer) &&
       	board[8].getText().equals(whichPlayer)) {
       	board[2].setBackground(Color.red);
       	board[5].setBackground(Color.red);
       	board[8].setBackground(Color.red);
	        return true;
    	}//if

  	if (board[0].getText().equals(whichPlayer) &&
    	   board[4].getText().equals(whichPlayer) &&
       	board[8].getText().equals(whichPlayer)) {
       	board[0].setBackground(Color.red);
       	board[4].setBackground(Color.red);
       	board[8].setBackground(Color.red);
       	return true;
    	}//if

    	if (board[6].getText().equals(whichPlayer) &&
    	   board[4].getText().equals(whichPlayer) &&
       	board[2].getText().equals(whichPlayer)) {
       	board[6].setBackground(Color.red);
       	board[4].setBackground(Color.red);
       	board[2].setBackground(Color.red);
       	return true;
    	}//if
    	return false;
    }//method boardWin

}
//end class GamePanel
