import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * An interface for saving an object's state and initializing it from a saved state.
 * A state will correspond to an entry stored in a database.
 *
 */
interface Statable {


/**
 * Take a stream and read in an object's state
 * for instance, read in some stream and set an object's attributes to match the contents of the stream
 * @param inStream An input stream from which you can read the object's state, via some network record for instance.
 */
	public boolean stateIntoObj(DataInputStream inStream);
/**
 * Take a stream and write an object's state to it.
 * For instance create a record in a database and store the object's attributes into it.
 * @param outStream An output stream to which you want to write the object's state, via some network record for instance.
 */
	public boolean objIntoState(DataOutputStream outStream);

/**
 * Mark an object as dirty.
 * Perhaps some of its attributes have been changed and your class design wants to note that fact,
 * so that it will be written to preserve the information.
 */
	public void markDirty();

/**
 * Mark an object as not dirty.
 * Perhaps some of its attributes have not been changed and your class design wants to note that fact.
 */
	public void markClean();
/**
 * Check to see if the object is currently dirty.
 */
	public boolean isDirty();}
