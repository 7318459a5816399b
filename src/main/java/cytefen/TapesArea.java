/*
 * Groups the start, input and current tapes with the set-tape button in a two-by-two grid and
 * passes machine steps to the current tape. The button click is forwarded to the owning applet,
 * which copies the input tape into the other two.
 */
package cytefen;

import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TapesArea extends Panel
{
    cytefen_2 owner;
    
	Tape inputTape = new Tape("  Input  \nTape", 20, 100);
	Tape originalTape = new Tape("  Start  \nTape", 20, 100);
	Tape currentTape = new Tape("Current\nTape", 20, 100);

	SetTapeButtonPanel stbp = new SetTapeButtonPanel();

	public TapesArea(cytefen_2 tt)
	{
	    super();
	    
	    owner = tt;
	    
		originalTape.setEditable(false);

		currentTape.setEditable(false);

		inputTape.setEditable(true);

		setLayout(new GridLayout(2, 2));
		add(originalTape);
		add(inputTape);
		add(currentTape);
		add(stbp);

        stbp.setTapeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                owner.setTapeButtonActionPerformed(e);
            }
        });

	}

	public void reset()
	{
		// Restarting copies the start tape back and puts the head at index 0.
		currentTape.setText(originalTape.getText());
		currentTape.selectChar(0);
	}

	public void undo()
	{
		currentTape.undo();
	}

	public void setCurrentSymbol(char c)
	{
		currentTape.setCurrentSymbol(c);
	}

	public char getCurrentSymbol()
	{
		return currentTape.getCurrentSymbol();
	}
	
	public boolean isEmpty()
	{
		return currentTape.isEmpty();
	}

	public void nextMove(char outSym, char dir)
		throws Exception
	{
		// The symbol is written before the move, so a failed move still leaves it on the tape; any
		// direction other than r or R moves left.
		setCurrentSymbol(outSym);
		if (dir == 'r' || dir == 'R')
			currentTape.moveR();
		else
			currentTape.moveL();
	}

}
