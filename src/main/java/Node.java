import java.awt.Point;

/**
 * A point on the stage that sprites are placed against.
 **/

class Node
{
  public Node(int x, int y)
  {
    point = new Point(x, y);
  }

  public Point location()
  {
    return point;
  }

  Point point;
}
