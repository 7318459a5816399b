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

/**
 * ConfirmDialog, this class extends a Dialog, and is used to give a 
 * user an OK/Cancel choice before the rule list is cleared.
 */

class ConfirmDialog extends Dialog {

   Label thisLabel = new Label();
   Button bOK = new Button("OK");
   Button bCancel = new Button("Cancel");
   Font f1 = new Font("SansSerif",Font.BOLD,12);
   cytefen_2 owner;
   
   public ConfirmDialog(Frame f, cytefen_2 tt, String message, String title)
   { // create the parent object and the modal dialog
      // Modal: input to other windows of the frame is blocked until hide is called.
      super(f, title, true);
      
      owner = tt;
      this.setResizable(false);
      this.setBackground(Color.yellow);
      
      thisLabel.setAlignment(Label.CENTER);
      thisLabel.setText(message);
      thisLabel.setFont(f1);
      
      this.add(thisLabel, BorderLayout.CENTER);
      Panel p = new Panel();
      // The two empty labels fill the middle cells of the 1x4 grid, pushing OK and Cancel to the
      // outer edges.
      p.setLayout(new GridLayout(1,4));
      Label l1 = new Label();
      Label l4 = new Label();
      
      p.add(bOK);
      p.add(l1);
      p.add(l4);
      p.add(bCancel);
      
      this.add(p, BorderLayout.SOUTH);
     
      // Set the action to carry out on a click of the OK button . . .
      bOK.addActionListener(new ActionListener() {
	public void actionPerformed (ActionEvent e)
	{
	   // Only OK clears the rule list; Cancel and closing the window leave the rules unchanged.
	   owner.clearRuleList();
	      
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
      
      this.addWindowListener(new WindowCloser(this));   
      
      this.setBounds(new Rectangle(125, 100, 350, 100));         
   } // end constructor
	
} // end ConfirmDialog class
