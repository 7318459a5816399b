/*
 * Steps through a Queue's links from the head captured at construction, returning each element in
 * order and throwing NoSuchElementException once past the last link. Only nextElement locks the
 * queue.
 */
import java.util.Enumeration;
import java.util.NoSuchElementException;

/*
 * Internal class that implements Enumeration for a Queue object.
 */

class QueueEnumerator implements Enumeration
{

  QueueEnumerator(Queue q)
  {
    queue = q;
    nextElt = q.theHead;
  }

  public boolean hasMoreElements()
  {
    return nextElt != null;
  }

  public Object nextElement()
  {
    synchronized (queue)
    {
      if (nextElt != null)
      {
        Object elt = nextElt.elt;
        nextElt = nextElt.next;
        return elt;
      }
    }
    throw new NoSuchElementException("QueueEnumerator");
  }

  // Fields

  Queue queue;
  QueueLink nextElt;
}
