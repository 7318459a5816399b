package cytefen;

import java.awt.Font;
import java.awt.Label;

/**
 * DoubleLabel.java
 *
 * This class extends a MultiLineLabel, and is used to hold a character and
 * its corresponding written form.  That is, each object of this type will
 * hold a Label (character) and some written form of that character in one
 * label.
 */

class DoubleLabel extends MultiLineLabel
{
   String thisString1 = new String();  // The normal character . . .
   String thisString2 = new String();  // A written form of the character
   Font thisFont;

   public DoubleLabel()
   { // Create an empty label
      // An empty label's text is just the newline separator.
      this("","",new Font("SansSerif", Font.PLAIN,9));
   }

   public DoubleLabel( String s1, String s2 )
   {  // Set up the label with normal font (s1) on first line and written-form
      // (s2) on the second line
      this(s1, s2, new Font("SansSerif", Font.PLAIN, 9));
   } // end constructor

   public DoubleLabel( String s1, String s2, Font newFont)
   {  // Super sets up the tape cell
      // Both strings go into a single label joined by a newline, one a line, and the fields keep
      // them separately. The default font is 9-point SansSerif.
      super(s1+"\n"+s2, 0, 0, Label.RIGHT);
      thisString1 = s1;
      thisString2 = s2;
      thisFont = newFont;
      this.setFont(thisFont);
   }

}  // end class DoubleLabel
