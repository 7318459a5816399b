/*
 * Builds one row of small bold column headings for a rule table: rule number, input state, input
 * symbol, output state, output symbol and move, plus an optional blank cell that pads the row.
 * Each constructor sets the grid's column count to match how many labels it then adds.
 */
package cytefen;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

class TMLabelHeaders extends Panel
{
    MultiLineLabel l1 = new MultiLineLabel(" \nRule", 0, 0, Label.CENTER);
    MultiLineLabel l2 = new MultiLineLabel(" Input\n State", 0, 0, Label.CENTER);
    MultiLineLabel l3 = new MultiLineLabel(" Input\n Symbol", 0, 0, Label.CENTER);
    MultiLineLabel l4 = new MultiLineLabel(" Output\n State", 0, 0, Label.CENTER);
    MultiLineLabel l5 = new MultiLineLabel(" Output\n Symbol", 0, 0, Label.CENTER);
    MultiLineLabel l6 = new MultiLineLabel(" \n Move     ", 0, 0, Label.CENTER);
    /**
     * Blank label, added only when the caller asks for padding.
     */
    MultiLineLabel l7 = new MultiLineLabel(" \n ", 0, 0, Label.CENTER);
    Font		 f1   = new Font("SansSerif", Font.BOLD, 9);

    public TMLabelHeaders(boolean padded)
    {
        l1.setFont(f1);
        l2.setFont(f1);
        l3.setFont(f1);
        l4.setFont(f1);
        l5.setFont(f1);
        l6.setFont(f1);
        l7.setFont(f1);

        if (padded)
        {
            setLayout(new GridLayout(1, 7, 0, 0));
        } else
        	setLayout(new GridLayout(1, 6, 0, 0));

        add(l1);
        add(l2);
        add(l3);
        add(l4);
        add(l5);
        add(l6);
        if (padded)
            add(l7);
    }

    public TMLabelHeaders(boolean padded, boolean numbersIncluded)
    {
        l1.setFont(f1);
        l2.setFont(f1);
        l3.setFont(f1);
        l4.setFont(f1);
        l5.setFont(f1);
        l6.setFont(f1);
        l7.setFont(f1);

        // The column count is six, minus one when the rule-number column is left out, plus one
        // when padded: both flags true gives 7, both false gives 5, and one of them gives 6.
        if (padded && numbersIncluded)
            setLayout(new GridLayout(1, 7, 0, 0));
        else if (!padded && !numbersIncluded)
            setLayout(new GridLayout(1, 5, 0, 0));
        else
            setLayout(new GridLayout(1, 6, 0, 0));

        if (numbersIncluded)
            add(l1);
        
        add(l2);
        add(l3);
        add(l4);
        add(l5);
        add(l6);
        if (padded)
            add(l7);
    }
}
