package ttt3;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Applet with three cards (game, rules, help) switched by a column of buttons; the computer plays
 * X by running the typed rules in order.
 */
public class ttt3_2 extends Applet 

{

	/*---------------------------------------------------------------------------
	* Instance variables related to interface.  Includes the following panels:
	*   containerPanel: contains a CardLayout manager to control the displays
	*                   of the gamePanel, rulesPanel, and helpPanel.
	*   containerLayout: a CardLayout instance for use with the containerPanel.
	*   The three panels, gamePanel, rulesPanel, and helpPanel
	*
	*---------------------------------------------------------------------------
	*/
	Panel containerPanel;
	CardLayout containerLayout;
	Button game, rules, help;
	GamePanel gp;
	RulesPanel rp;
	HelpPanel hp;
	
	// Some constants
	public static final String BLANK = "";
	public static final String XXX = "X";
	public static final String OOO = "O";
	
	Vector ruleBase;
	
	/**
	 * Any exception while building the interface is printed and swallowed, so the applet still
	 * starts, possibly with only part of its interface.
	 */
	public void init()
	{
	try {
			initComponents();
	     }
	
	
	catch(Exception e) { e.printStackTrace(); }
	}
	
	public void initComponents() throws Exception {
	
		// Place a Card Layout into the container panel
		containerPanel = new Panel();
		containerLayout = new CardLayout();
		containerPanel.setLayout(containerLayout);
	
		// Create and add the buttons for the gamePanel, rulesPanel and helpPanel
		Panel buttonPanel = new Panel();
		buttonPanel.setLayout(new GridLayout(3,1));
		game = new Button("Game");
		game.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Every tab handler greys all three buttons before highlighting its own, so only
				// one button is ever yellow.
				resetButtons();
				game.setBackground(Color.yellow);
				// These card names must match the names given to containerPanel.add below, or show
				// does nothing.
				containerLayout.show(containerPanel, "game");
			};
		});
		
		rules = new Button("Rules");
		rules.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				resetButtons();
				rules.setBackground(Color.yellow);
				containerLayout.show(containerPanel, "rules");
			};
		});
		
		help = new Button("Help");
		help.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				resetButtons();
				help.setBackground(Color.yellow);
				containerLayout.show(containerPanel, "help");
			};
		});
		
		buttonPanel.add(game);
		buttonPanel.add(rules);
		buttonPanel.add(help);
		
		gp = new GamePanel(this);
		rp = new RulesPanel(this);
		hp = new HelpPanel(this);
		
hp.setMessage(	"TO PLAY TIC-TAC-TOE:\n"
			  +	"Click on the Game tab and you\n"
			  +	"will see the game board.   The\n"
			  +	"computer always moves first,\n"
			  +	"and plays 'X'.   You make your\n"
			  +	"moves ('O') by clicking in an\n"
			  +	"available (blank) spot on the\n"
			  +	"board.  The computer will tell\n"
			  +	"you when the game is over, and\n"
			  +  "who won.\n\n"
			  +  "Click the Start button at any \n"
			  +  "time to start a new game.\n\n"
			  
			  +	"TO ENTER AND EDIT RULES FOR THE \n"
			  + "COMPUTER TO USE:\n"
			  + "Click on the Rules tab and you\n"
			  + "will see a text area into which\n"
			  + "rules can be typed.  Rules are \n"
			  + "typed in the following format:\n\n"
			  + "cell# symbol cell# symbol ... cell# \n"
			  + " \n"
		      + "That is, each rule is some number\n"
			  + "of cell#-symbol pairs, followed by \n"
			  + "a cell#.  Cells on the board are \n"
			  + "numbered left-to-right, top-to-\n"
			  + "bottom, from 1 to 9.  So cell# 1 \n"
			  + "is in the top-left corner, cell# 5 \n"
			  + "is the middle square, and cell# 9 \n"
			  + "is the square in the bottom-right \n"
			  + "corner of the board.  Each symbol \n"
			  + "is one of X, 0, or b (standing for \n"
			  + "blank).\n\n"
			  + "So, a rule like '1b1' is interpreted \n"
			  + "by the computer to mean 'if cell #1 \n"
			  + "is blank, then move into (that is, \n"
			  + "put an 'X' in) cell 1'.  Similarly, \n"
			  + "the rule '6b6' is interpreted as \n"
			  + "'If cell #6 is blank, move into \n"
			  + "cell #6.\n\n"
			  + "As was mentioned above, rules can\n"
			  + "begin with any number of cell#-symbol \n"
			  + "pairs, in which case the rule is \n"
			  + "interpreted as a conjunction of \n"
			  + "conditions.  That is, the rule \n"
			  + "1X5X9 would be interpreted by the \n"
			  + "computer to mean, If cell# 1 contains \n"
			  + "an X AND cell# 5 contains an X, then \n"
			  + "move into cell# 9.\n\n"
			  + "Also, remember that rules will be \n"
			  + "applied in the order specified in the \n"
			  + "list of rules.  So, if you want one \n"
			  + "rule applied before another, make \n"
			  + "sure that the one that you want to \n"
			  + "take precedence is listed first in \n"
			  + "the rule base.\n\n"
			  
			  + "IMPORTANT NOTE ABOUT SAVING\n"
			  + "RULES:\n"
			  + "Every time that this program is re-\n"
			  + "started THE RULE BASE IS RESET\n"
			  + "TO BE BLANK!\n\n"
			  + "So, if you want to save a set of rules\n"
			  + "that you have developed, it is up to you\n"
			  + "to 'copy' these rules and 'paste' them\n"
			  + "into a simple text document (like those\n"
			  + "created by programs like Notepad\n"
			  + "and SimpleText).\n\n"
			  + "If you save your rules in such a file,\n"
			  + "you can re-start this program, click on the\n"
			  + "'Rules' tab, and 'paste' your rules back\n"
			  + "into the program, and begin play.  If you\n"
			  + "don't save your rules, you will simply have\n"
			  + "to re-enter them in the Rules text area.\n\n");

			
			  
		// CardLayout shows the first card added, so the game card is visible at start, which is
		// why the Game button starts yellow.
		containerPanel.add(gp, "game");
		game.setBackground(Color.yellow);
		containerPanel.add(rp, "rules");
		containerPanel.add(hp, "help");
		
		this.setLayout(new BorderLayout());
		this.add(buttonPanel, "West");
		this.add(containerPanel, "Center");
		this.setSize(300, 350);
	}

	public void resetButtons() {
		game.setBackground(Color.lightGray);
		rules.setBackground(Color.lightGray);
		help.setBackground(Color.lightGray);
	}
	
	/**
	 * Asks the computer to make its move.  This method does not deal with
	 * the board directly -- it only looks at the rules and the move chosen
	 * by the rules, then reports the state of the game.
	 */
	public void computerMove()
	{
		// Parse the rules in the rule base
		resetRules();
		
		// Rules are parsed again on every move, so edits in the rules panel take effect on the
		// computer's next turn. The win check comes before the full check, so a final move that
		// both fills the board and wins is reported as a win.
		if( doRulesApply() )  // Passes true if the rules make a move
		{
			if ( gp.boardWin(XXX)) {
				gp.updateStatus(	"GOTCHA!!!\n\n"
							 	    +"Click Start to play again . . ."
								);
				gp.disableAll();
			} else {	
				if (gp.boardFull()) {
					gp.updateStatus(	"Game over, man.  It's a draw.\n\n"
										+ "Click Start to play again . . ."
									);
					gp.disableAll();
				}
				else gp.updateStatus("Your move . . .");
			}			
		}
		
		else // No rule can be applied --> computer is stuck . . .
		{
			// With no applicable rule the board is disabled and the game ends; the player must
			// press Start.
			gp.updateStatus(	"I'm stuck!!! No rules apply.\n\n"
							 	+ "Click Start to play again . . ."
						   	);
			gp.disableAll();
			
		}
		
	}
	
	/**
	 * This method parses the lists of rules from the rule panel, and sets up
	 * the rulebase that the computer will use.
	 *
	 */
	public void resetRules()
	{   
		// Set up a new empty rule base
		ruleBase = new Vector();
		
		// Parse the list of rules from the rules panel
		StringTokenizer ruleList = new StringTokenizer(rp.getRules(),"\n",false);
		
		// Empty lines produce no tokens and are skipped. Illegal lines are printed and dropped,
		// and the order of the remaining rules sets their precedence.
		while ( ruleList.hasMoreTokens() )
		{
			String s = ruleList.nextToken();
			
			if (rp.isLegal(s)) ruleBase.addElement(s);
			else System.out.println("Error in rule base: "+s);
		}
		
		
	}
	
	/**
	 * Iterate through the list of rules, and see if any of them can be
	 * applied to the board.  If so, apply it and return true.  If none of
	 * the rules will work, return false.
	 */
	public boolean doRulesApply()
	{
		// The board is read once, which holds because the loop returns as soon as one rule moves.
		String thisBoard = gp.getBoard();
		
		for (int i = 0; i < ruleBase.size(); i++) {
			// Upper-casing lets "1b1" and "1x5x9" work; the board string must use the same
			// upper-case symbols for conditions to match.
			String thisRule = ((String)ruleBase.elementAt(i)).toUpperCase();
			if (canApplyRuletoBoard(thisRule, thisBoard)) {
				gp.updateStatus("Rule used: "+thisRule);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Checks every cell-symbol pair against the board, then moves into the last cell if it is
	 * blank. Each cell character is taken to be a digit 1 to 9, as checked by isLegal; cells are
	 * one-based in the rule and zero-based here.
	 */
	public boolean canApplyRuletoBoard(String r, String b)
	{	
		// Pairs are read two characters at a time up to the final character. For "1X5X9": i=0
		// checks cell 1 for X, i=2 checks cell 5 for X, and the loop stops at i=4 because 4 < 4 is
		// false. A one-character rule such as "5" has no conditions.
		for (int i=0;i<r.length()-1; i+=2) {
			char cell = r.charAt(i);
			char symbol = r.charAt(i+1);
			int cellNum = Character.digit(cell, 10)-1;
			if (b.charAt(cellNum) != symbol) {
				return false;
			}
		}

		// A rule whose conditions all match still fails if its target cell is taken, so the caller
		// tries the next rule.
		int moveSpot=Character.digit(r.charAt(r.length()-1), 10)-1;

		if (gp.board[moveSpot].isBlank()) {
			// Apply the rule to the board . . .
			gp.board[moveSpot].setText(XXX);
			// Disabled so the player cannot click the cell the computer just took.
			gp.board[moveSpot].setEnabled(false);
			return true;
		}			
		else return false;
		
	}

}
