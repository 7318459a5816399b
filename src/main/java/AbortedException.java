/**
 * Checked exception; the String constructor carries an optional message.
 */
class AbortedException extends Exception {

  public AbortedException(){ }
  public AbortedException(String s) { super(s); }
}
