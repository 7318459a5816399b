/*
 * A one-line text entry field painted on an AWT canvas, using the old event-method style in which
 * handlers return true when they consume an event. The text is drawn starting one 'a'-width in
 * from the left and is centred vertically. When the cell has the caret, it is drawn as a vertical
 * line at pixel `mouseX`. `currentChar` is the caret's index into the text. Key presses, mouse
 * clicks and focus loss keep these two values in step. `fm` is only set by `paint`, so key and
 * mouse handling rely on the cell having been painted at least once.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

class Cell extends Canvas {

  int width;
  int height;
  Color vColor;
  Color hColor;	
  boolean editable = true;
  String text;
  /**
   * Sentinel for `mouseX` meaning no caret is drawn.
   */
  int NULL = -999;
  int mouseX = NULL;
  Font font;
  FontMetrics fm;
  int currentChar;
 
  public Cell(int width, int height) {
    
    this.width = width;
    this.height = height;
    font = new Font("Helvetica", Font.PLAIN, 12);
    setBackground(new Color(255,255,255)); // background: white
  }

  public void paint(Graphics g) {
    
    // Clears everything except the top and left pixel rows, leaving a one-pixel border.
    g.clearRect(1, 1, width - 1, height - 1);

    g.setFont(font);
    fm = g.getFontMetrics();

    if (mouseX != NULL) {
      
      // The caret runs from the text baseline up by the font's maximum ascent.
      g.drawLine(mouseX, (height + fm.getMaxAscent())/2, mouseX, ((height + fm.getMaxAscent())/2 - fm.getMaxAscent()));
    }
    
    if (text != null)
      g.drawString(text, fm.charWidth('a'), (height + fm.getMaxAscent())/2);
  }

  public void setFont(Font f) {
  
    font = f;
    repaint();
  }

  public void setEditable(boolean b) {
    
    editable = b;
  }

  public void setNonCurrent() {
  
    this.mouseX = NULL;

    repaint();
  }

  /**
   * When the cell is not editable, even programmatic updates are ignored.
   */
  public void setText(String s) {
   
    if (editable) {
      
      text = s;
      repaint();
    }
  }

  public String getText() {
   
    return text;
  }

  public boolean keyDown(Event e, int k) {
  
    // A cell that is not editable takes no keys: its caret and text stay as they are.
    if (!editable) return true;

    // Printable ASCII is appended to the end of the text, and the caret advances by that
    // character's width.
    if (k >= 32 && k <= 126) {  
      this.mouseX += fm.charWidth(k);
      currentChar++;
      
      if (this.getText() != null) {
        
        setText(this.getText() + (char)k);
      
      } else {
        
        setText("" + (char)k);
      }
      
    } else if (k == Event.BACK_SPACE || k == Event.DELETE) {
      // This removes the character before the caret. For example, with "abc" and `currentChar` 2,
      // `currentChar` becomes 1 and the text becomes "a" + "c" = "ac".
      if (currentChar > 0) {
        currentChar--;
        mouseX -= fm.charWidth(text.charAt(currentChar));
        if (currentChar > 0) {
          text = text.substring(0, currentChar) + text.substring(currentChar + 1, text.length());
        } else {
          text = text.substring(1, text.length());
        }
        repaint();
      }
    } else if (k == Event.UP) {
      return true;
    } else if (k == Event.DOWN) {
      return true;
    } else if (k == Event.LEFT) {
      if (currentChar > 0) {
        currentChar--;
        mouseX -= fm.charWidth(text.charAt(currentChar));
        repaint();
      }
      return true;
    } else if (k == Event.RIGHT) {
      if (text != null && currentChar < text.length()) {
        mouseX += fm.charWidth(text.charAt(currentChar));
        currentChar++;
        repaint();
      }
      return true;
    }
    else {
      System.out.println("Key pressed = " + k);
      return true;
    }
    // Only the typing and deletion branches reach this point, so those events are reported as not
    // handled.
    return false;
  }

  public boolean mouseDown(Event e, int x, int y) {
    
    int i, dist = 0;
    int charMidPos;
    boolean set = false;
    if (editable) {
      
      if (text == null) {
       
        // An empty or null text puts the caret at the left padding, at index 0.
        mouseX = fm.charWidth('a');
        currentChar = 0;

      } else if (text.length() == 0) {
               
        mouseX = fm.charWidth('a');
        currentChar = 0;

      } else {
       
        // This is the midpoint of the first character. Clicks left of it put the caret before that
        // character.
        charMidPos = fm.charWidth('a') + fm.stringWidth(text.substring(0,1))/2;
        
        if (x > charMidPos) {
         
          // Each step extends the boundary to the midpoint of character i. Example: with padding 7
          // and 6-pixel glyphs, the midpoints are 10 and 16. A click at x = 12 sets i = 1 and
          // `mouseX` = 7 + 6 = 13.
          for (i = 1; i < text.length(); i++) {
          
            dist = charMidPos +
            (fm.charWidth(text.charAt(i)) +
              fm.charWidth(text.charAt(i - 1)))/2;

            if (x >= charMidPos && x <= dist) {
              
              mouseX = fm.charWidth('a') + fm.stringWidth(text.substring(0, i));
              currentChar = i;
              set = true;
              break;
            }
            
            charMidPos = dist;
          }

          // A click past every midpoint puts the caret at the end, where i equals the text length.
          if (set == false) {
           
            mouseX = fm.charWidth('a') + fm.stringWidth(text);
            currentChar = i;
          }  
          
       } else {
         
         mouseX = fm.charWidth('a');
         currentChar = 0;
      }   
    }
     
    repaint();
  }
    
    // Returning false lets the container also see the click.
    return false;
  }

  public boolean lostFocus(Event e, Object what) {

    setNonCurrent();
    return true;
  }

  public Dimension minimumSize() {
    
    return new Dimension(width, height);
  }

  public Dimension preferredSize() {
    
    return minimumSize();
  }
}
