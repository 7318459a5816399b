import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * A dynamic queue. This class is implemented as a linked-list.
 *
 *  Queue stores anonymous objects.
 *
 * @see  Enumeration
 */
class Queue
{

  /**
   * Constructs an empty queue.
   **/

  public Queue()
  {
  }

  /**
   * Adds the specified object at the end of the queue.
   * 
   * @param elt The object to be added to the queue.
   **/

  public synchronized void addElement(Object elt)
  {
    // Null elements are accepted. On an empty queue the first link becomes both head and tail.
    QueueLink link = new QueueLink();
    link.elt = elt;
    link.next = null;
    if (theTail != null)
      theTail.next = link;
    theTail = link;
    if (theHead == null)
      theHead = link;
    ++elementCount;
  }

  /**
   * Removes the head of the queue and returns it.
   *
   * @return The head of the queue.
   *
   * @see  Queue#addElement
   **/

  public final synchronized Object removeElement() throws NoSuchElementException
  {
    // An empty queue throws instead of returning null, so a stored null stays distinguishable from
    // "empty".
    if (theHead == null)
      throw new NoSuchElementException("Queue");
    Object elt = theHead.elt;
    theHead = theHead.next;
    --elementCount;
    // Emptying the queue also clears the tail, so the next add sets both ends again.
    if (theHead == null)
      theTail = null;
    return elt;
  }

  /**
   * Removes the specified element from the queue.
   *
   * @param elt The element to be removed.
   * @return element removed
   **/

  public final synchronized Object removeElement(Object elt) throws NoSuchElementException
  {
    // Matches by identity (==), not equals. Only the first matching link is removed, and an absent
    // element throws.
    QueueLink link = theHead;
    QueueLink prevLink = null;
    while (link != null)
    {
      if (link.elt == elt)
      {
        if (prevLink == null)
        {
          if (link == theTail)
          {
            theHead = null;
            theTail = null;
          }
          else
            theHead = link.next;
        }
        else
        {
          if (link == theTail)
          {
            theTail = prevLink;
            prevLink.next = null;
          }
          else
            prevLink.next = link.next;
        }
        // The unlinked node's fields are cleared so it holds no references.
        link.elt = null;
        link.next = null;
        --elementCount;
        return elt;
      }
      prevLink = link;
      link = link.next;
    }
    throw new NoSuchElementException();
  }

  /**
   * returns true if element is contained in the queue
   *
   * @param elt element to look for
   * @return true if element is contained in the queue
   **/

  public synchronized boolean contains(Object elt)
  {
    QueueLink link = theHead;
    while (link != null)
    {
      // Identity comparison, the same as removeElement(Object).
      if (link.elt == elt)
        return true;
      link = link.next;
    }
    return false;
  }

  /**
   * Removes all components from the queue and sets its size to zero.
   **/

  public final synchronized void removeAllElements()
  {
    // Every link is unlinked and cleared, not just the head dropped.
    while (theHead != null)
    {
      QueueLink link = theHead;
      theHead = theHead.next;
      link.elt = null;
      link.next = null;
    }
    theTail = null;
    elementCount = 0;
  }

  /**
   * Returns the head of the queue.
   *
   * @return The head of the queue.
   **/

  public final Object peekElement() throws NoSuchElementException
  {
    // Like removeElement, this throws on an empty queue rather than returning null.
    if (theHead == null)
      throw new NoSuchElementException("Queue");
    return theHead.elt;
  }

  /**
   * Returns the size of the queue.
   *
   * @return The size of the queue.
   **/

  public final int size()
  {
    return elementCount;
  }

  /**
   * Returns whether the queue is empty.
   *
   * @return <code>true</code> if the queue is empty, <code>false</code> otherwise
   *
   **/

  public final boolean isEmpty()
  {
    return size() == 0;
  }

  /**
   * Returns an enumeration of the elements in the queue.
   *
   * @return An enumeration of the elements in the queue.
   *
   * @see  Enumeration
   **/

  public final synchronized Enumeration elements()
  {
    // The enumerator walks the live links rather than a copy.
    return new QueueEnumerator(this);
  }

  /**
   * Returns a copy of the queue.
   *
   * @return A new queue.
   **/

  public synchronized Object clone()
  {
    // This is a shallow copy: the new queue has its own links, but the element objects are shared.
    Queue q = new Queue();
    QueueLink link = theHead;
    while (link != null)
    {
      q.addElement(link.elt);
      link = link.next;
    }
    return q;
  }

  /**
   * Creates a string representation of the queue.
   *
   * @return A string representation of the queue.
   **/

  public final synchronized String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("[");
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      String s = String.valueOf(e.nextElement());
      buf.append(s);
      if (e.hasMoreElements())
        buf.append(", ");
    }
    buf.append("]");
    return buf.toString();
  }


  //----------------------------------------------------------------------------
  // Disposal

  public void dispose()
  {
    removeAllElements();
  }

  /**
   * Finalization empties the queue through dispose.
   */
  public void finalize() throws Throwable
  {
    dispose();
    super.finalize();
  }

  //----------------------------------------------------------------------------

  // Fields

  protected QueueLink theHead = null;
  protected QueueLink theTail = null;
  protected int elementCount = 0; // Track count to make size() efficient.
}
