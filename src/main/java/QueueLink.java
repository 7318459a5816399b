/**
 * Singly linked node holding one queue element and the link after it.
 */
final class QueueLink
{
  Object elt;
  QueueLink next;
}
