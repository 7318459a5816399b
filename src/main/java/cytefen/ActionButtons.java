/*
 * Builds the applet's row of image control buttons and forwards each click to the owning applet as
 * a command string. The constructor fetches up/down image pairs from the applet's code base and
 * blocks on a MediaTracker until each image has loaded. It then lays the buttons out in a centred,
 * gap-free row that shares one ImageButtonGroup. action() maps the clicked button to a label
 * passed to the owner's doButtonAction and sets the stop button's state back to true around each
 * command.
 */
package cytefen;

import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;

/**
 * ActionButtons.java
 *
 * Panel holding the image buttons that control the machine.
 */

class ActionButtons extends Panel
{
   /**
    * Receives every command string that action() produces; set before any image is fetched.
    */
   cytefen_2 owner;

   /**
    * These stay null if an image fails to load, because the constructor returns before creating
    * any button; the two "blank" filler buttons are not kept in fields.
    */
   ImageButton resetBtn, undoBtn, stopBtn,
		   nextMoveBtn,
		   playBtn, importBtn, exportBtn, clearBtn;

   public ActionButtons(cytefen_2 app)
   {  
      owner = app;
      Image backUp, backDown, playUp, playDown, stopUp, stopDown,
	    ffUp, ffDown, rrUp, rrDown, blankImg, spacer;
	      
      Image importUp, importDown, exportUp, exportDown, clearUp, clearDown;
      
      MediaTracker mt = new MediaTracker(this);
      
      // Each image gets its own tracker ID in add order, 0 through 17, so after the adds mtCounter
      // is 18, which bounds the wait loop below.
      int mtCounter = 0;
	    
	    
      try
      {// Fetch the images for the buttons . . . select fonts, etc
	 backUp = app.getImage(app.getCodeBase(), "back.gif");
	 backDown = app.getImage(app.getCodeBase(), "backon.gif");
			 
	 playUp = app.getImage(app.getCodeBase(), "play.gif");
	 playDown = app.getImage(app.getCodeBase(), "playon.gif");
			 
	 stopUp = app.getImage(app.getCodeBase(), "stop.gif");
	 stopDown = app.getImage(app.getCodeBase(), "stopon.gif");
			 
	 ffUp = app.getImage(app.getCodeBase(), "ff.gif");
	 ffDown = app.getImage(app.getCodeBase(), "ffon.gif");		 
	 
	 rrUp = app.getImage(app.getCodeBase(), "rr.gif");
	 rrDown = app.getImage(app.getCodeBase(), "rron.gif");
			 
	 blankImg = app.getImage(app.getCodeBase(), "blanksq2.gif");
	 spacer = app.getImage(app.getCodeBase(), "blank77.gif");
			 
	 importUp = app.getImage(app.getCodeBase(), "newimport.gif");
	 importDown = app.getImage(app.getCodeBase(), "newimportDown.gif");
	 
	 exportUp = app.getImage(app.getCodeBase(), "newexport.gif");
	 exportDown = app.getImage(app.getCodeBase(), "newexportDown.gif");
	 
	 clearUp = app.getImage(app.getCodeBase(), "newclear.gif");
	 clearDown = app.getImage(app.getCodeBase(), "newclearDown.gif");
	    
	     
        mt.addImage(backUp, mtCounter++);
	mt.addImage(backDown, mtCounter++);
	mt.addImage(playUp, mtCounter++);
	mt.addImage(playDown, mtCounter++);
	mt.addImage(stopUp, mtCounter++);
	mt.addImage(stopDown, mtCounter++);
	mt.addImage(ffUp, mtCounter++);
	mt.addImage(ffDown, mtCounter++);
	mt.addImage(rrUp, mtCounter++);
	mt.addImage(rrDown, mtCounter++);
	mt.addImage(blankImg, mtCounter++);
	mt.addImage(spacer, mtCounter++);                   
	mt.addImage(importUp, mtCounter++);
	mt.addImage(importDown, mtCounter++);
	mt.addImage(exportUp, mtCounter++);
	mt.addImage(exportDown, mtCounter++);
	mt.addImage(clearUp, mtCounter++);
	mt.addImage(clearDown, mtCounter++);
	    
	    
	    
		// Wait for the images to download before continuing 
		for ( int i = 0 ; i < mtCounter ; i++ )
		{
			try
			{
				app.getAppletContext().showStatus(
					"Please wait, applet still loading.");
				// Images are awaited one ID at a time; on the first error the constructor returns
				// with an empty panel. An interrupt only prints and moves on to the next ID
				// without waiting again.
				mt.waitForID(i);
				if ( mt.isErrorID(i) )
				{
		   			app.getAppletContext().showStatus("Error");
		   			return;
				}
			}
			catch ( InterruptedException e )
			{ 
			System.out.println("error");
			}
		}
	 
	 // Zero horizontal and vertical gaps make the button images sit edge to edge.
	 this.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
	 // Create the button group which will hold all the buttons
      
	 ImageButtonGroup iBG = new ImageButtonGroup();
	 // The pressed ("on") image goes in the second argument slot, and the plain image fills the
	 // third and fourth.
	 this.add(resetBtn = new ImageButton("Reset", rrDown, rrUp, rrUp,
	                                     iBG));
	 this.add(undoBtn = new ImageButton("Undo", backDown, backUp, backUp,
                                            iBG));
	 this.add(stopBtn = new ImageButton("Stop", stopDown, stopUp, stopUp,
                                            iBG));
	 this.add(nextMoveBtn = new ImageButton("Next Move", ffDown, ffUp, ffUp,
                                            iBG));
	 this.add(playBtn = new ImageButton("Play", playDown, playUp, playUp,
                                            iBG));
	   
	 this.add(new ImageButton("blank", spacer, spacer, spacer, iBG));
	    
	 this.add(clearBtn = new ImageButton("Clear", clearDown, clearUp, clearUp,
                                            iBG));
	 this.add(importBtn = new ImageButton("Import", importDown, importUp, importUp,
                                            iBG));
	 this.add(exportBtn = new ImageButton("Export", exportDown, exportUp, exportUp,
                                            iBG));
	    
	 this.add(new ImageButton("blank", blankImg, blankImg, blankImg, iBG));
	    
	 // The group starts with the stop button set, and this is the same state setStopBtnOff
	 // restores.
	 stopBtn.setState(true);
	 
        
      }  // end try
      catch(NullPointerException e)
      {
	System.out.println("Error: "+e);
	System.out.println("App: "+app.toString());
	System.out.println("Code: "+app.getCodeBase().toString());
      }
      
   }
   
   /**
    * Returns null if image loading failed, since the import button is then never built.
    */
   public ImageButton getImportButton()
   {
      return importBtn;
   }
   
   public ImageButton getExportButton()
   {
      return exportBtn;
   }
   
   /**
    * Called from every branch of action(), so after any command the stop button is back in its
    * initial state.
    */
   public void setStopBtnOff()
   {
      stopBtn.setState(true);
   }
	
   /**
    * Buttons are matched against the stored fields in a fixed chain, and clicks on the unnamed
    * blank buttons fall through with no command. The method returns true for every event,
    * including non-ImageButton targets, which in the AWT 1.0 event model marks the event handled
    * so it is not passed up to the parent container.
    */
   public boolean action(Event evt, Object arg)
   {
      if (evt.target instanceof ImageButton)
         {
	 if (evt.target.equals(resetBtn))
            {
	    owner.doButtonAction("Reset");
	    setStopBtnOff();
	    }
         else if (evt.target.equals(undoBtn))
            {
            owner.doButtonAction("Undo");
	    setStopBtnOff();
	    }
         else if (evt.target.equals(stopBtn))
            {
	    owner.doButtonAction("Stop");
	    setStopBtnOff();
	    }
         else if (evt.target.equals(nextMoveBtn))
            {
            owner.doButtonAction("Next Move");
	    setStopBtnOff();
	    }
         else if (evt.target.equals(playBtn))
            {
            owner.doButtonAction("Play");
	    setStopBtnOff();
	    }
         else if (evt.target.equals(importBtn))
	   {
	   // For Import, Export and Clear the stop state is restored before the owner runs the
	   // command, the reverse of the five buttons above.
	   setStopBtnOff();
	   owner.doButtonAction("Import");
	   }
        else if (evt.target.equals(exportBtn))
	   {
	   setStopBtnOff();
	   owner.doButtonAction("Export");
	   }
        else if (evt.target.equals(clearBtn))
	   {
	   setStopBtnOff();
	   owner.doButtonAction("Clear");
	   }
         
         }
      
      return true;
   }
   
}  // end class ActionButtons
