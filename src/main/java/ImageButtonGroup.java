/**
 * A class for tracking a set of mutually exclusive ImageButtons.
 * It is not a container class, it is just used to link individual
 * ImageButtons to each other.
 * 
 */
public class ImageButtonGroup {
/**
 * The current choice
 */
    ImageButton currentChoice;

    /**
     * Gets the current choice from this group of ImageButtons.
     * If no ImageButton is currently selected, then <code>null</code> 
     * is returned.
     * @return     the ImageButton that is currently in the "on" state 
     *                     in this group, or <code>null</code> if all
     *                     ImageButtons in the group are off.
     */
    public ImageButton getCurrent() {
		return currentChoice;
    }

    /**
     * Sets the current choice to the specified ImageButton.
     * This ImageButton is set to the <code>on</code> state, and
     * all other ImageButtons in the group are turned off.
     * Buttons that do not belong to this group are ignored.
     * @param      choice   the ImageButton to set as the 
     *                         current choice.
     */
    public synchronized void setCurrent(ImageButton choice) {
		// A button from another group is ignored. Passing null clears the selection.
		if ((choice != null) && (choice.group != this)) { return; }
		// Selecting the current choice again changes nothing.
		if (choice != currentChoice) {
	    	ImageButton oldChoice = currentChoice;
	    	currentChoice = choice;
	    	// The old choice is switched off before the new one is switched on, so at most one
	    	// button in the group is on.
	    	if (oldChoice != null) { oldChoice.setStateInternal(false); }
	    	if (choice != null) { choice.setStateInternal(true); }
		}
    }

    /**
     * Returns a string representation of this ImageButtonGroup,
     * including the value of its current choice.
     * @return     a string representation of this ImageButtonGroup.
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
