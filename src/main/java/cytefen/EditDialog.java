package cytefen;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * EditDialog is a modal dialog used to edit a single rule in the rule list
 */

class EditDialog extends Dialog {
  cytefen_2 tt;
  TMLabelHeaders tmlh = new TMLabelHeaders(false);
  TextField[] tfs = new TextField[5];
  Font f2 = new Font("Monospaced", Font.PLAIN, 14);
  Button bRemove = new Button("Remove");
  Button bOK = new Button("OK");
  Button bCancel = new Button("Cancel");
  int ruleNumber=0;

	public EditDialog(Frame f, cytefen_2 t, String thisRule, int rule)
	{ // create the parent object and the modal dialog
	super (f, "Edit rule...", true);
	this.setResizable(false);
	this.setBackground(new Color(200,200,200));
	tt = t;
	ruleNumber = rule;
	
	Panel q = new Panel();
	q.add(bRemove);
	q.add(bOK);
	q.add(bCancel);
	this.add(q, BorderLayout.SOUTH);
		
// PARSE THE STRING STORED IN THIS RULE INTO THE INDIVIDUAL TEXT FIELDS . . .
		
	StringTokenizer st;
	int i;
			
	// These placeholder fields are replaced in both branches below.
	for (i=0; i<tfs.length ; i++)
		tfs[i] = new TextField(2);
	
	// Colon, space, comma, tab and line breaks all separate tokens, so "3: a b c d e" yields the
	// header "3" and five values.
	st = new StringTokenizer(thisRule, ": ,\t\n\r");
	// Skip over rule number . . .
	String ruleHeader = (String)st.nextElement();
		
	// A typical "rule" will be in the format: #: 1 2 3 4 5
	// If nothing follows the rule number, we have an empty rule --
	// we should init all of the rule fields to ""
		
	if (st.hasMoreElements())	{				
		// Read in the pieces of the Turing machine rule
		for (i=0; i<tfs.length ; i++)              
		{
		// Exactly five values are read: extra tokens are ignored, and fewer make nextElement
		// throw.
		tfs[i] = new TextField();
		tfs[i].setFont(f2);
		tfs[i].setText((String)st.nextElement());
		}
	}
	
	else { 
		// Blank out the fields for a new rule . . .
		for (i=0; i<tfs.length ; i++)
		{
		tfs[i] = new TextField();
		tfs[i].setFont(f2);
		tfs[i].setText("");
		}			
	}			
				
	Panel p = new Panel();
	// One label cell plus one cell for each of the five fields.
	p.setLayout(new GridLayout(1,6));
	// ruleNumber is zero-based; the label shows it one-based.
	Label ruleLabel = new Label((ruleNumber+1)+"",Label.CENTER);
	p.add(ruleLabel);
	for ( i=0 ; i<tfs.length ; i++) p.add(tfs[i]);
	
	Panel r = new Panel();
	r.setLayout(new GridLayout(2,1));
	r.add(tmlh);
	r.add(p);
	
	this.add(r, BorderLayout.CENTER);
			
	// ****************************************
	// --- Add action listeners for the buttons ---
	// ****************************************
   
   // Set the action to carry out on a click of the OK button . . .
   bOK.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e)
      {
	// Rebuilds the rule as "n: " plus each field and three spaces; for ruleNumber 2 the text
	// starts "3: ". Empty fields leave runs of spaces, which tokenizing later treats as one gap.
	String temp = new String((ruleNumber + 1) + ": ");
	
	for( int i = 0; i<5; i++)
	   temp += tfs[i].getText()+"   ";
	
	Rule newRule;
	try {
	   newRule = new Rule(temp, ruleNumber);
	} catch (NoSuchElementException ex) {
	   // A field left empty leaves too few values to read: the rule is refused and stays as it was.
	   new OKDialog(tt.parent, "Every field of the rule must be filled in!", "Error in rule format ...").show();
	   hide();
	   return;
	}
	
         // Put the edited rule in place of the old one . . .
         tt.mp.ruleList.replaceRuleAt(newRule, ruleNumber);
	
	hide(); // close the dialog window
      }
    });
   
   
   // Set the action to carry out on a click of the Cancel button . . .
    bCancel.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e)
      {
	hide(); // close the dialog window
      }
    });
   
   
   // Set the action to carry out on a click of the Remove button . . .
    bRemove.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e)
      {
	// Removes the rule at this zero-based index, then closes the dialog without saving any edits.
	tt.mp.ruleList.removeRule(ruleNumber);
	hide(); // close the dialog window
      }
    });
   
   this.addWindowListener(new WindowCloser(this));   
   
   this.setSize(new Dimension(350, 130));
	
	} // end constructor

} // end EditDialog class
