/*
 * Applet that runs a Turing machine simulator, with tapes on top, the state boxes and rule list in
 * the middle, and buttons at the bottom. Each step reads the current state and tape symbol, looks
 * up a matching rule, updates the state boxes, then writes and moves on the tape. Play repeats
 * steps on a background thread until it is stopped, no rule matches, or the head leaves the tape.
 * Undo reverts one step in the tapes, state boxes and rule list together.
 */
package cytefen;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.StringTokenizer;

public class cytefen_2 extends Applet implements Runnable
{

    TapesArea tapes;
    MiddlePanel mp;
    ActionButtons ab;

    Frame parent = new Frame();
    boolean isStandalone = false;
    Thread playThread;	// the thread to run the turing machine
    int movePause = 1000; // pause between moves (in ms)

    /**
     * Once set, nextMove does nothing until reset clears it.
     */
    boolean fellOffEnd = false;
    /**
     * Allows at most one undo per step: set by nextMove, cleared by undo and reset.
     */
    boolean undoEnabled = false;

    public void init() // build the gui
    {
        try
        {
            initComponents();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

	public void initComponents() throws Exception
	{
        setSize(new Dimension(600, 350));
        setLayout(new BorderLayout());
        setBackground(new Color(102, 153, 102));

		tapes = new TapesArea(this);
        mp = new MiddlePanel();
		ab = new ActionButtons(this);

		add(tapes, BorderLayout.NORTH);
		add(mp, BorderLayout.CENTER);
		add(ab, BorderLayout.SOUTH);

        mp.ruleList.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                ruleListItemStateChanged(e);
            }
        });

        mp.ruleList.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                ruleListActionPerformed(e);
            }
        });
		
	}

	public void doButtonAction(String buttonAction)
	{
	    // Dispatches on the button's label text, so labels must match these strings exactly; any
	    // other label is ignored.
	    if (buttonAction.equals("Reset"))
	    {
	        reset();

	    } else if (buttonAction.equals("Undo"))
	    {
            undo();

	    } else if (buttonAction.equals("Play"))
	    {
            play();

	    } else if (buttonAction.equals("Next Move"))
	    {
            nextMove();

	    } else if (buttonAction.equals("Stop"))
	    {
            stop();

	    } else if (buttonAction.equals("Import"))
	    {
            doImport();
	    } else if (buttonAction.equals("Export"))
	    {
            doExport();
	    } else if (buttonAction.equals("Clear"))
	    {
            doClear();
	    }
	}

	public void reset()
	{
	    fellOffEnd = false;
        stop();
        tapes.reset();
        mp.sb.reset();
        undoEnabled = false;
	}    
	
	public void undo()
	{
	    if (undoEnabled)
        {
            stop();
            tapes.undo();
            mp.sb.undo();
            mp.ruleList.undo();
            undoEnabled = false;
        }
	}

	/**
	 * The loop in run keeps going until stop nulls playThread or another run takes its place; Play
	 * while a run is going does nothing.
	 */
	public void play()
	{
        if (playThread != null && playThread.isAlive())
            return;
        playThread = new Thread(this);
        playThread.start();
	}

    public void run()
    {
    	// Checked once, before looping; an empty current tape has no symbol to read.
    	if (tapes.isEmpty())
    	{
            // error message!
            OKDialog okd = new OKDialog(parent, "You must set the input tape before running!", "Error in tape ...");
            okd.show();
            return;    	
    	}

        // The pause comes after each step, so a stop is noticed only once the sleep ends;
        // interrupts are ignored.
        while (playThread == Thread.currentThread())
        {
            nextMove();

            try   //pause...
            {
                Thread.sleep(movePause);
            }
            catch (InterruptedException e) { }
        }

    }

	public void stop()
	{
	    if (playThread != null)	// if a thread is active . . .
        {
	        // kill the thread
            playThread = null;
        }
	}

	public void nextMove()
	{
	    if (!fellOffEnd)
	    {
            undoEnabled = true;

            // Trimmed because the state box stores its value behind a leading space.
            String inputState = mp.sb.getCurrentState().trim();

            char inputSymbol = tapes.getCurrentSymbol();

            // search for a matching rule
            RuleOutput r = mp.ruleList.findMatch(inputState, inputSymbol);
            if (r == null)
            {
                stop();
                // error message!
                OKDialog okd = new OKDialog(parent, "No rule matching this input.", "Processing Terminated!");
                okd.show();
                return;
            }

            // The state box is updated before the tape moves, so when the move throws, the new
            // state and rule stay shown while fellOffEnd blocks further steps.
            mp.sb.nextMove(r.getState(), r.getRuleUsed());
            try
            {
                tapes.nextMove(r.getSymbol(), r.getDirection());
            }
            catch (Exception e) // fell off the left or right end of the tape
            {
            	// Moving off either end stays final until reset; undo does not clear this flag.
            	fellOffEnd = true;
                stop();
                //error message
                OKDialog okd = new OKDialog(parent, e.getMessage(), "Processing error ...");
                okd.show();
                return;
            }
	    }
	}


    public void setTapeButtonActionPerformed(ActionEvent e)
    {
        String thisTape = tapes.inputTape.getText();
        // An empty input tape is only reported on the console and leaves the other tapes
        // unchanged.
        if ((thisTape.equals("")) || (thisTape == null))
        	System.out.println("Must provide input tape data . . .");
        else
        {
	        // Both copies are needed because reset later restores the current tape from the start
	        // tape.
	        tapes.currentTape.setText(thisTape);
	        tapes.originalTape.setText(thisTape);
	        tapes.currentTape.selectChar(0);
        }
    }

    public void doImport()
    {
        ImportDialog id = new ImportDialog(parent, this);
        id.show();
    }

    public void doExport()
    {
    	ExportDialog ed = new ExportDialog(parent, this, mp.ruleList);
        ed.show();
    }

    public void doClear()
    {
        ConfirmDialog cd = new ConfirmDialog(parent, this, "Clicking OK will clear the entire rule list . . . ", "Confirm Clear Rule List:");
        cd.show();
    }

	public void clearRuleList()
	{
        mp.ruleList.clearList();
    }

    public void doLoadRules(String rules)
    {

        mp.ruleList.clearList();

        // Each line of the imported text becomes one rule, numbered from 1; blank lines are
        // skipped because the tokenizer merges consecutive line breaks.
        java.util.StringTokenizer lineRules = new java.util.StringTokenizer(rules, "\n\r");

        String aRule;
        String formattedRule;
        int ruleCount = 1;

        while (lineRules.hasMoreElements())
        {
            aRule = (String)lineRules.nextElement();
            // Fields may be separated by spaces or commas and are rejoined with three spaces after
            // a number prefix; for example "q0,1,q1,0,R" on the first line becomes "1:     q0   1
            // q1   0   R".
            StringTokenizer charRules = new StringTokenizer(aRule, " ,");
            formattedRule = new String(""+ruleCount+":  ");

            while (charRules.hasMoreElements())
            {
                formattedRule = formattedRule + "   " + charRules.nextElement();
            }
            // Rule n is stored at list index n-1, matching the one-based numbering shown.
            mp.ruleList.replaceRuleAt(new Rule(formattedRule, ruleCount), ruleCount - 1);
            ruleCount++;
        }
	    mp.ruleList.setCurrentRule(0);
    }

    public void ruleListItemStateChanged(ItemEvent e)
    {
        String thisRule = mp.ruleList.getSelectedItem();
        if (thisRule != null)
        {
            // Selecting a line in the list makes it the current rule.
            mp.ruleList.setCurrentRule(mp.ruleList.getSelectedIndex());
        }

    }

    public void ruleListActionPerformed(ActionEvent e)
    {
        String thisRule = mp.ruleList.getSelectedItem();
        if (thisRule != null)
        {
        	// Double-clicking or pressing Enter on a list entry opens it for editing at its index.
        	EditDialog ed = new EditDialog(parent, this, thisRule, mp.ruleList.getSelectedIndex());
        	ed.show();
        }
    }
}
