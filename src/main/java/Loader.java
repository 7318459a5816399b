/**
 * Loads named classes in the background on five worker threads, each with its own queue. The field
 * arrays are initialised before the constructor body starts the workers. `load` appends a name to
 * one queue and wakes that queue's waiter, cycling through the queues round-robin via `next`. A
 * worker marks itself busy, calls `Class.forName` (which loads and initialises the class), and
 * prints any failure. It then notifies the Loader's monitor if its queue is empty, and waits on
 * its queue when idle. `waitLoaded` blocks on the Loader monitor until `allLoaded` finds every
 * queue empty and no worker busy. `dispose` stops the workers and discards the queues.
 */
class Loader implements Runnable {
  public Loader() {
    for (int x = 0; x < THREADS; x++) {
      threads[x] =
        new Thread(
            this,
            "Loader " + x);
      queues[x] = new Queue();
      loading[x] = false;
      threads[x].start();
    }
  }
  public Loader(String[] list) {
    this();
    for (int x = 0; x < list.length; x++) load(list[x]);
  }
  public void load(String what) {
    synchronized(queues[next]) {
      queues[next].addElement(what);
      queues[next].notifyAll();
    }
    if (++next == THREADS) next = 0;   // round robin
  }
  public void load(String[] list) {
    for (int x = 0; x < list.length; x++) load(list[x]);
  }
  public boolean allLoaded() {
    for (int x = 0; x < THREADS; x++) {
      if (queues[x] != null) {
        if (!queues[x].isEmpty()) return false;
        if (loading[x]) return false;
      }
    }
    return true;
  }
  public void waitLoaded() {
    boolean done = false;
    while (!done) {
      synchronized(this) {
        if (allLoaded()) {
          done = true;
        } else {               // if allLoaded returns false, must wait
          try { wait(); } catch (InterruptedException e) {}
        }
      }
    }
  }
  public void run() {
    int num = -1;
    for (int x = 0; x < THREADS; x++) {
      if (threads[x] == Thread.currentThread()) num = x;
    }
    if (num == -1) System.err.println("Loader.run: error, couldn't find thread");
    Queue queue = queues[num];
    while(true) {
      if (!queue.isEmpty()) {
        loading[num] = true;
        loadNow((String)queue.removeElement(), num);
        loading[num] = false;
        synchronized(this) {      // tell waitLoaded there is a change
          if (queue.isEmpty()) notifyAll();
        }
      }
      synchronized(queue) {
        if (queue.isEmpty())
          try { queue.wait(); } catch(InterruptedException e) {}
      }
    }
  }
  private void loadNow(String what,  int num) {
    try {
		Class.forName(what);
    } catch(ClassNotFoundException | LinkageError e) {
		System.err.println("Loader.loadNow: couldn't load class " + what + ";" + e);
    }
	return;
  }
  public void dispose() {
    if (threads != null) {
      for (int x = 0; x < THREADS; x++) threads[x].stop();
      threads = null;
    }
    if (queues != null) {
      for (int x = 0; x < THREADS; x++) queues[x].dispose();
      queues = null;
    }
  }

  static final int THREADS = 5;
  Thread[] threads = new Thread[THREADS];
  Queue[] queues = new Queue[THREADS];
  boolean[] loading = new boolean[THREADS];
  int next;
}
