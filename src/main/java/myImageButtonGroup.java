/**
 * A class for tracking a set of mutually exclusive myImageButtons.
 * It is not a container class, it is just used to link individual
 * myImageButtons to each other.
 * 
 */
public class myImageButtonGroup {
/**
 * The current choice
 */
    myImageButton currentChoice;

    /**
     * Gets the current choice from this group of myImageButtons.
     * If no myImageButton is currently selected, then <code>null</code> 
     * is returned.
     * @return     the myImageButton that is currently in the "on" state 
     *                     in this group, or <code>null</code> if all
     *                     myImageButtons in the group are off.
     */
    public myImageButton getCurrent() {
		return currentChoice;
    }

    /**
     * Sets the current choice to the specified myImageButton.
     * This myImageButton is set to the <code>on</code> state, and
     * all other myImageButtons in the group are turned off.
     * Buttons that do not belong to this group are ignored.
     * @param      choice   the myImageButton to set as the 
     *                         current choice.
     */
    public synchronized void setCurrent(myImageButton choice) {
		// A button from another group is ignored. Passing null clears the selection.
		if ((choice != null) && (choice.group != this)) { return; }
		// Selecting the current choice again changes nothing.
		if (choice != currentChoice) {
	    	myImageButton oldChoice = currentChoice;
	    	currentChoice = choice;
	    	// The old choice is switched off before the new one is switched on, so at most one
	    	// button in the group is on.
	    	if (oldChoice != null) { oldChoice.setStateInternal(false); }
	    	if (choice != null) { choice.setStateInternal(true); }
		}
    }

    /**
     * Returns a string representation of this myImageButtonGroup,
     * including the value of its current choice.
     * @return     a string representation of this myImageButtonGroup.
     */
	public String toString() {
		if (currentChoice != null) {
		    // Reports the current button by its labelOn text.
		    return getClass().getName() + "[current=" + currentChoice.labelOn + "]";
		}
		else {
	    	return getClass().getName() + "[current=null]";
		}
    }
}
