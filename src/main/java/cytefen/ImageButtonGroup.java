package cytefen;

/**
 * Keeps at most one ImageButton of a group selected, in the manner of a
 * CheckboxGroup.
 */
public class ImageButtonGroup {
	/** The ImageButton that is currently selected */
	ImageButton	currentChoice;

	/**
	 * This method returns the currently selected ImageButton object. It may
	 * return null (which should be the initial state of the group). There is
	 * always at most one selected ImageButton.
	 */
	public ImageButton getCurrent() {
		return currentChoice;
	}

	/**
	 * This method sets the currently selected ImageButton. It is a no-op if
	 * newChoice does not belong to this group. Otherwise, it sets newChoice's
	 * state to true, and sets the state of the previously selected button to
	 * false.
	 */
	public synchronized void setCurrent( ImageButton newChoice ) {
		// A button whose group field points to another group is ignored; null is allowed and
		// clears the selection.
		if (newChoice != null && newChoice.group != this)
			return;
		// Reselecting the current button does nothing, so neither button's state is set twice.
		if (newChoice != currentChoice) {
			ImageButton previousChoice = currentChoice;
			// currentChoice is updated before either button's state is changed.
			currentChoice = newChoice;
			if (previousChoice != null)
				previousChoice.setStateInternal( false );
			if (newChoice != null)
				newChoice.setStateInternal( true );
		}
	}

	/** Names the class and the label of the current choice. */
	@Override
	public String toString() {
		if (currentChoice != null)
			return new StringBuffer( getClass().getName() ).append(
					"[current=" ).append( currentChoice.labelOn ).append( "]" ).toString();
		else
			return new StringBuffer( getClass().getName() ).append(
					"[current=null]" ).toString();
	}
}
