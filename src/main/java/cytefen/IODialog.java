package cytefen;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * IODialog, a very simple modal dialog with a text area, used as the base
 * for importing and exporting rules.
 *
 */

class IODialog extends Dialog
{
   cytefen_2 tt;   
   TMLabelHeaders tmlh;
   
   TextArea ta = new TextArea( 5, 25 );
   Font f1 = new Font("Monospaced", Font.PLAIN, 16);
	
   /**
    * Only Cancel gets a listener here, so a subclass must attach the OK action itself, as
    * ExportDialog does.
    */
   Button bOK = new Button("OK");
   Button bCancel = new Button("Cancel");
   int ruleNumber=0;

   // Create a new instance of the dialog with the given title; the flag
   // tells the column headers whether rule numbers are shown . . .
   public IODialog( Frame f, cytefen_2 t, String s, 
                    boolean ruleNumbersIncluded)
	{
		// create the parent object and the modal dialog
		super (f, s, true);
      // The dialog is modal, because true is passed to super.
      tt = t;
      // The flag is passed straight to the headers so their columns match the text shown below
      // them.
      tmlh = new TMLabelHeaders(false, ruleNumbersIncluded); 
      // A monospaced font keeps every character the same width, so rule values line up under the
      // headers.
      ta.setFont(f1);
      
		this.setResizable(false);
		this.setBackground(new Color(200,200,200));
	
	   Panel q = new Panel();
	   q.add(bOK);
	   q.add(bCancel);
	   this.add(q, BorderLayout.SOUTH);
	
	   Panel p = new Panel();
	   p.setLayout(new BorderLayout());
	   p.add(tmlh, BorderLayout.NORTH);
      p.add(ta, BorderLayout.CENTER);
      
      this.add(p, BorderLayout.CENTER);

      bCancel.addActionListener(new ActionListener() {
          public void actionPerformed (ActionEvent e)
          {
	     hide(); // close the dialog
	   }
        });
   
      this.addWindowListener(new WindowCloser(this));   
   
      this.setSize(new Dimension(300, 250));
      
   }  // end constructor
}
