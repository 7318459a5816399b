/*
 * Shows a Turing machine's start state, current state and last rule used in read-only boxes
 * stacked between two spacer fields, and remembers one earlier current state so a single step can
 * be undone.
 */
package cytefen;

import java.awt.GridLayout;
import java.awt.Panel;

class StateBoxes extends Panel
{
	MultiLabeledTextField	startState = new MultiLabeledTextField("  Start  \nState", 2, 0);
	MultiLabeledTextField	currentState = new MultiLabeledTextField("Current\nState", 2, 0);
	MultiLabeledTextField	ruleUsed = new MultiLabeledTextField("   Rule  \nUsed", 2, 0);

	LabeledTextField		ltf1 = new LabeledTextField();
	LabeledTextField		ltf2 = new LabeledTextField();

	String previousState;

    /**
     * Leading padding for every value shown; getCurrentState returns it too, so callers trim the
     * text.
     */
    String	fill = " ";

	public StateBoxes()
	{
	    startState.setEditable(false);

	    currentState.setEditable(false);

	    ruleUsed.setEditable(false);

	    setLayout(new GridLayout(5, 1, 0, 10));
        add(ltf1);
        add(startState);
		add(currentState);
		add(ruleUsed);
        add(ltf2);

		reset();
	}

    public void undo()
    {
        currentState.setText(previousState);
    }

	public void nextMove(String newState, int ruleUsed)
	{
		setCurrentState(newState);
		// Rule indexes arrive zero-based and are shown one-based: index 0 displays as " 1".
		setRuleUsed(String.valueOf(ruleUsed+1));
	}

	public void setRuleUsed(String text)
	{
		ruleUsed.setText(fill + text);
	}

	public String getCurrentState()
	{
		return currentState.getText();
	}

	public void setCurrentState(String state)
	{
        // Saved before overwriting so undo can put back exactly the text, padding included, that
        // was showing.
        previousState = getCurrentState();
		currentState.setText(fill + state);
	}

	public void reset()
	{
		startState.setText(" 1");
		currentState.setText(" 1");
		ruleUsed.setText("" + fill + "");
		
		previousState = getCurrentState();
	}

	public String getRuleUsed()
	{
		return ruleUsed.getText();
	}

}
