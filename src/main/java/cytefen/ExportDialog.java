package cytefen;

import java.awt.Frame;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

/**
 * ExportDialog, a very simple class used to display the rules available in
 * the program, without their rule numbers, so that they can be copied out.
 *
 */

class ExportDialog extends IODialog
{
   List rl; // holds the list of rules to export
   
   // Create a new instance of the export dialog, which takes the rule list
   // from the main applet as a parameter for the constructor . . .
   public ExportDialog( Frame f, cytefen_2 t, RuleList l )
   {
     // False keeps rule numbers out of the column headers, matching the exported text.
     super( f, t, "Export rules...", false);
	
     rl = l;
	
     ta.setText(getRules());
     // Selected up front so the user can copy everything at once.
     ta.selectAll();
     
     bOK.addActionListener(new ActionListener() {
          public void actionPerformed (ActionEvent e)
          {
	     hide(); // close the dialog
	   }
        });
   
   }  // end constructor
   
   // Collects the rules up to the first empty one
   private String getRules()
   {
    String rules = new String();
    
    for(int i=0; i<rl.getItemCount(); i++)
    {
      // Example: "1: a b c d e" becomes "a   b   c   d   e   " followed by a newline.
      StringTokenizer st = new StringTokenizer(rl.getItem(i), ": ");
      
      st.nextToken(); // Try to burn the rule header
      // A header-only item marks the end of the list; later items are not exported even if they
      // hold rules.
      if (st.hasMoreTokens())
      {
        // Each non-empty item is expected to hold five values.
        for(int j=0; j<5; j++)
          rules += st.nextToken()+"   ";
       
       rules += "\n"; 
      }
      
      else return rules;
    }
    
    return rules;
   }   
}
