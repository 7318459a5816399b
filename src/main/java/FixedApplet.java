/*
 * An applet lifecycle wrapper that delays stopping. `stop` starts a thread that sleeps
 * `STOP_MILLIS`, then calls `fixedStop`, but only if nothing reset `dying` or replaced `thread` in
 * the meantime. Subclasses override the fixed* hooks.
 */
import java.applet.Applet;

class FixedApplet extends Applet implements Runnable {

	static final int STOP_MILLIS = 2000;

	boolean running = false;
	boolean dying = false;
   	Thread thread;

	public FixedApplet() {}

	public void init() { running = false; killThread(); fixedInit(); }
	public void fixedInit() {}
	public void start() { killThread(); if(!running) { running = true; fixedStart(); } }
	public void fixedStart() {}
	public void stop() { dying=true; thread = new Thread(this,"FixedApplet"); thread.start(); }

	/* Called by Thread, not by browser */
	public void run() {
		try {
			Thread.currentThread().sleep(STOP_MILLIS);
			// The identity check stops an older delayed-stop thread from acting after a newer
			// `stop` has replaced it.
			synchronized(this) { if(dying && (Thread.currentThread() == thread)) { fixedStop(); dying=false; running=false; thread = null; } }
		} catch (InterruptedException e) { }
	}

	public void fixedStop() {}
	public void destroy() { if(dying) { killThread(); fixedStop(); running = false; } fixedDestroy(); }
	public void fixedDestroy() {}
	private synchronized void killThread() { dying = false; if(thread != null) { thread.stop(); thread = null; } }
}
