package ttt3;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;

class RulesPanel extends Panel {
//a Panel class to hold and manipulate the rules for selecting moves

	ttt3_2 parent;	//reference to the enclosing ttt3_2 instance
	Frame holder;	//item for holding a Rule viewer
	TextArea rules;	//reference to the TextArea that holds the rules

	RulesPanel(ttt3_2 ttt) {
		parent = ttt;
		holder = new Frame();	// construct a holder for a rule viewer
		rules = new TextArea();	// this is the item that holds the actual rules
		setLayout(new BorderLayout());
		add(rules, BorderLayout.CENTER);
		Button initRules = new Button("Initialize Rules");
		initRules.addActionListener(new InitRulesListener(this));
		add(initRules, BorderLayout.SOUTH);

        initializeRules();
	}

	public void setRules(String s) {
//replaces the displayed rule string

		rules.setText(s);

	}

	public String getRules() {
//retrieves the displayed rule string
		return rules.getText();

	}

	/**
	 * Sets the rules text to empty.
	 */
	public void initializeRules() {
//		resets the rules window to the initial rule set (currently empty)

		setRules("");
	}

	/**
	 * Rules alternate a square digit with a mark and end on the square to take, e.g. "3o5x1", so
	 * their length is odd. A null argument throws.
	 */
	public boolean isLegal(String aRule) {
//a rule alternates one-digit square numbers (even positions) with
//one-character symbols (odd positions), e.g. 3o5x1

		int leng = aRule.length();
		// Strings shorter than three characters, such as "3o", and those ending on a symbol, such
		// as "3o5x", are rejected before any character is checked.
		if (leng < 3 || leng % 2 == 0) return false;
		//must consist of at least three characters

		for (int i = 0; i<leng; i+=2) {
		// ensure that even positions are all digits in range 1 to 9
			if (!(isGoodDigit(aRule.charAt(i)))) return false;
		}

		for (int i = 1; i<leng; i+=2) {
	// ensure that odd positions are all x, o or b (either case)
			if (!(isGoodSymbol(aRule.charAt(i)))) return false;
		}
		return true;

	}//method isLegal


	private boolean isGoodDigit(char c) {
		// true if c is a numeric digit from 1 to 9

		
		if (!Character.isDigit(c)) return false;
			// Character.isDigit also accepts non-ASCII decimal digits. Any digit whose value is 1
			// to 9 passes.
			return ((Character.digit(c,10)) >= 1 && (Character.digit(c,10)) <= 9);

	}	//method isGoodDigit

	private boolean isGoodSymbol(char c) {
		// true if c is X, O or B in either case

		return ((c=='x') || (c=='X') || (c=='o') || (c=='O') || (c=='b') || (c=='B'));




	}	//method isGoodSymbol

}	//RulesPanel--end class
