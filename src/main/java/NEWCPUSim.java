/*
 * Runs a CPU simulator applet. The start hook builds a CPU panel and a row of image buttons at
 * fixed pixel positions, then lets State restore saved memory through the static CPUState sprite
 * references. Clicks arrive in action, which maps each button to a CPU call. The animate flag
 * records whether play should animate, and only run turns it off. Open, save and save-as share one
 * sequence: reset the CPU, commit edits with editWrite, refresh the CPUState references, hand off
 * to State and redraw the stage. Escape prints the JVM's thread tree, and the stop and destroy
 * hooks release what start and init created.
 */
import java.awt.Color;
import java.awt.Event;

//==============================================================================

public class NEWCPUSim extends FixedApplet
{
  //============================================================================

  public void fixedInit()
  {
    // Images and classes are loaded here and released only in fixedDestroy, so they outlive
    // repeated stop/start cycles, while everything built in fixedStart is rebuilt on each start.
    imageLoader = new ImageLoader(this, imageList);
    loader = new Loader(classList);
  }
  
  //============================================================================

  public void fixedStart()
  {
    // With a null layout each component keeps the bounds from its reshape call. The five transport
    // buttons are 41 wide and sit side by side at x = 0, 41, 82, 123 and 164 on y = 299, each 51
    // high.
    setLayout(null);
    setBackground(new Color (102, 102, 102));
    
    cpu = new CPU(this);
    add(cpu);
    
    reset = new ImageButton("reset", imageLoader.getImage("NEWrrOn"), 
                            imageLoader.getImage("NEWrr"), null);
    add(reset);
    reset.reshape(0, 299, 41, 51);
    stop = new ImageButton("stop", imageLoader.getImage("NEWstopOn"), 
                            imageLoader.getImage("NEWstop"), null);
    stop.reshape(41, 299, 41, 51);
    add(stop);
    step = new ImageButton("step", imageLoader.getImage("NEWffOn"), 
                             imageLoader.getImage("NEWff"), null);
    step.reshape(82, 299, 41, 51);
    add(step);
    play = new ImageButton("play", imageLoader.getImage("NEWplayOn"), 
                                imageLoader.getImage("NEWplay"), null);
    play.reshape(123, 299, 41, 51);
    add(play);
    run = new ImageButton("run", imageLoader.getImage("NEWrunOn"), 
                              imageLoader.getImage("NEWrun"), null);
    run.reshape(164, 299, 41, 51);
    add(run);
    modeGroup = new ImageButtonGroup();
    // The two mode buttons share modeGroup and are stacked in one 80-wide column at y = 299 and
    // 324, 25 high each. Symbolic is made current below, matching mode 1.
    symbolicMode = new ImageButton("symbolic", 
                                   imageLoader.getImage("symbolicDown"), 
                                   imageLoader.getImage("symbolic"), null, 
                                   modeGroup);
    symbolicMode.reshape(204, 299, 80, 25);
    add(symbolicMode);
    binaryMode = new ImageButton("binary", 
                                 imageLoader.getImage("binaryDown"), 
                                 imageLoader.getImage("binary"), null, 
                                  modeGroup);
    binaryMode.reshape(204, 324, 80, 25);
    add(binaryMode);
    modeGroup.setCurrent(symbolicMode);
    clearAll = new ImageButton("clearAll", 
                                  imageLoader.getImage("clearAllDown"),
                                  imageLoader.getImage("clearAll"), null);
    clearAll.reshape(308, 299, 80, 50);
    add(clearAll);
    open = new ImageButton("open", imageLoader.getImage("openDown"),
                           imageLoader.getImage("open"), null);
    open.reshape(398, 299, 60, 50);
    add(open);
    // Only save gets a disabled image, because its enabled state follows state.canSave() after the
    // load and after each file action.
    save = new ImageButton("save", imageLoader.getImage("saveDown"), 
                           imageLoader.getImage("save"), 
                           imageLoader.getImage("saveDisabled"));
    save.reshape(460, 299, 60, 50);
    add(save);
    saveAs = new ImageButton("saveAs", imageLoader.getImage("saveAsDown"), 
                             imageLoader.getImage("saveAs"), null);
    saveAs.reshape(520, 299, 80, 50);
    add(saveAs);

    // The static CPUState fields are pointed at the memory sprites of the CPU just built before
    // load runs, so restored data lands in this CPU rather than one from an earlier start.
    state = new State(this, "CPUSim.dat");
    CPUState.spriteDRAM = cpu.spriteDRAM;
    CPUState.spriteIRAM = cpu.spriteIRAM;
    state.load();
    save.enable(state.canSave());
  }
  
  //============================================================================

  public void fixedStop()
  {
    // Components are removed first. The null checks let stop run even when start left cpu or state
    // unset, and nulling the fields drops them until the next start.
    removeAll();
    
    if (cpu != null)
    {
      cpu.dispose();
      cpu = null;
    }

    if (state != null)
    {
      state.dispose();
      state = null;
    }

    animate = true; // Default to true...
  }
  
  //============================================================================

  public void fixedDestroy()
  {
    // Counterpart of fixedInit; because the fields are nulled afterwards, a second call does
    // nothing.
    if (imageLoader != null)
      imageLoader.dispose();
    if (loader != null)
      loader.dispose();
    imageLoader = null;
    loader = null;
  }
  
  //============================================================================

  public boolean keyDown(Event evt, int key) 
  {
    // Escape dumps all threads to the console
    if (key == Event.ESCAPE)
    {
      // Only Escape is consumed; every other key falls through to return false and is left
      // unhandled.
      listAllThreads();
    }
    else
      return false;
    return true;
  }

  //============================================================================

  public boolean action(Event evt, Object what)
  {
    // Each branch matches the event target by reference against a button made in fixedStart and
    // returns true once handled; any other target returns false.
    if (evt.target == reset)
    {
      cpu.reset();
      animate = true;
      return true;
    }
    else if (evt.target == stop)
    {
      cpu.stop();
      return true;
    }
    else if (evt.target == step)
    {
      cpu.step();
      return true;
    }
    else if (evt.target == play)
    {
      cpu.play();
      return true;
    }
    else if (evt.target == run)
    {
      // Run is play with animation switched off.
      animate = false;
      cpu.play();
      return true;
    }
    else if (evt.target == binaryMode || evt.target == symbolicMode)
    {
      // 2 = binary mode, 1 = symbolic mode
      cpu.changeMode(binaryMode.getState() ? 2 : 1); 
      return true;
    }
    else if (evt.target == clearAll)
    {
      // Clearing also drops the saved-file association through clearSave and turns animation back
      // on.
      cpu.clear();
      state.clearSave();
      animate = true;
      return true;
    }
    else if (evt.target == open)
    {
      // Open, save and save-as each reset first and act only when editWrite returns true. The
      // CPUState statics are refreshed before the State call. The save button is rechecked even
      // when editWrite fails.
      cpu.reset();
      if (cpu.editWrite())
      {
        CPUState.spriteDRAM = cpu.spriteDRAM;
        CPUState.spriteIRAM = cpu.spriteIRAM;
        state.loadFromDialog();
        cpu.updateStage();
      }
      save.enable(state.canSave());
      return true;
    }    
    else if (evt.target == save)
    {
      cpu.reset();
      if (cpu.editWrite())
      {
        CPUState.spriteDRAM = cpu.spriteDRAM;
        CPUState.spriteIRAM = cpu.spriteIRAM;
        // A fresh CPUState is built from the just-refreshed sprites for every save.
        state.save(new CPUState());
        cpu.updateStage();
      }
      save.enable(state.canSave());
      return true;
    } 
    else if (evt.target == saveAs)
    {
      cpu.reset();
      if (cpu.editWrite())
      {
        CPUState.spriteDRAM = cpu.spriteDRAM;
        CPUState.spriteIRAM = cpu.spriteIRAM;
        state.saveAs(new CPUState());
        cpu.updateStage();
      }
      save.enable(state.canSave());
      return true;
    }
    else
      return false;
  }

  //============================================================================

  private void print_thread_info(Thread t, String indent) 
    {
    // Slots in list_group's arrays can be null when fewer threads exist than activeCount
    // estimated, so nulls are skipped.
    if (t == null)
      return;
    System.out.println
      (indent + "Thread: " + t.getName() + "  Priority: " + t.getPriority() +
       (t.isDaemon() ? " Daemon" : "") +
       (t.isAlive() ? "" : " Not Alive"));
    } 
    
  //============================================================================

  private void list_group(ThreadGroup g, String indent) 
    {
    if (g == null)
      return;
    // activeCount and activeGroupCount are estimates. enumerate with recursion off fills only
    // direct members, silently drops extras and leaves surplus slots null. Subgroups print through
    // recursion, each level indented four more spaces.
    int num_threads = g.activeCount();
    int num_groups = g.activeGroupCount();
    Thread[] threads = new Thread[num_threads];
    ThreadGroup[] groups = new ThreadGroup[num_groups];

    g.enumerate(threads, false);
    g.enumerate(groups, false);

    System.out.println(indent + "Thread Group: " + g.getName() + 
                       "; Max Priority: " + g.getMaxPriority() + 
                       (g.isDaemon() ? "; Daemon" : ""));
    for(int i = 0 ; i < num_threads ; i++)
        print_thread_info(threads[i], indent + "    ");
    for(int i = 0 ; i < num_groups ; i++)
        list_group(groups[i], indent + "    " );
    }
    
  //============================================================================

  private void listAllThreads() 
    {
    System.out.println("Listing threads:");
    ThreadGroup current_thread_group;
    ThreadGroup root_thread_group;
    ThreadGroup parent;

    // Climbs parents from the caller's group until getParent returns null, so the listing starts
    // at the root group.
    current_thread_group = Thread.currentThread().getThreadGroup();
    root_thread_group = current_thread_group;
    parent = root_thread_group.getParent();
    while (parent != null) 
    {
      root_thread_group = parent;
      parent = parent.getParent();
    } 

    list_group(root_thread_group, "    ");
  } 

  //============================================================================

   static final String[] imageList = 
   { 
     "binary", "binaryDown", "clearAll", "clearAllDown", "NEWff", 
     "NEWffOn", "NEWplay", "NEWplayOn", "NEWplay", "NEWplayOn", "NEWrr",
     "NEWrrOn", "NEWrun", "NEWrunOn", "open", "openDown", "save", "saveAs", 
     "saveAsDown", "saveDisabled", "saveDown", "NEWstop", 
     "NEWstopOn", "symbolic", "symbolicDown" 
   };

   ImageLoader imageLoader;

   /**
    * Class names handed to Loader in fixedInit.
    */
   static final String[] classList = 
   { 
     "NEWCPUSim", "CPUState", "CPU", "Letter", "Node", 
     "Sprite", "SpriteALU", "SpriteBox", "SpriteComponent", 
     "SpriteDRAM", "SpriteEditBox", "SpriteIR", "SpriteIRAM", 
     "SpriteLabel", "SpriteMUX", "SpriteRAM", "SpriteRect", "SpriteWire", 
     "Stage", "TextBox", "ButtonDialog", "ColorTools", 
     "CPUTools", "FFCanvas", "FixedApplet", "Global", "ImageButton", 
     "ImageButtonGroup", "ImageLoader", "MultiLineLabel", "Queue", 
     "Statable", "State" 
   };

  Loader loader;  
    
  /**
   * Set false only by run; reset, clear all and fixedStop set it back to true.
   */
  public boolean animate = true;


  //============================================================================

   // Variables
   CPU cpu;
   /**
    * Both cpu and state are null between fixedStop and the next fixedStart.
    */
   State state;
   ImageButton reset, stop, step, play, run, binaryMode, symbolicMode, clearAll;
   ImageButton open, save, saveAs;
   ImageButtonGroup modeGroup;

 }
