/*
 * Abstract base for the document viewer canvases: a static factory hands out one shared subclass
 * instance per file extension, and each instance builds its UI and registers its navigate, menu
 * and exit commands while it is being constructed. Key presses send arrow keys to scrollStep, or
 * to interval changes while autoscroll runs; fire shows info or stops autoscroll, and star shows
 * help. Zoom moves zoomLevel between -2 and 2, and scaleFont maps that level onto the three MIDP
 * font sizes. Autoscroll runs an AutoScrollTask on the MIDlet's shared timer, and its interval is
 * saved as a setting. paintScrollBar reads the scrollbar areas and thumb sizes that
 * setScrollbarArea stores.
 */
package unnamed;

import com.zesium.msviewer.MSViewerMIDlet;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class DocumentCanvas
  extends Canvas
  implements ViewerListener, CommandListener, ActionHandler
{
  /**
   * zoomIn and zoomOut refuse to step past either end; scaleFont logs and returns the font
   * unchanged for any other value.
   */
  protected int zoomLevel; // font zoom step, from -2 to 2; 0 is the default size
  /**
   * Shared by all instances and fetched only by the first constructor that finds it null.
   */
  protected static Font defaultFont = null;
  /**
   * Set in the constructor while zoomLevel is still 0, so it starts out as defaultFont itself.
   */
  protected Font viewFont;
  
  protected String docTitle;
  
  /**
   * Loaded once at class initialization and used by showConfirm for the alert title, text suffix
   * and image.
   */
  static String confirmText = StringTable.get(156);
  static String alertTitle = StringTable.get(157);
  static Image confirmImage = MSViewerMIDlet.getImage("sendConfirm.image", StringTable.get(155));

  protected static int backgroundColor = 0x00ffffff;
  
  static protected int scrollBorderColor = 0x0;
  
  /**
   * Created lazily by viewerFor, so every .doc file shares one WordViewer and every .xls file one
   * ExcelViewer.
   */
  protected static DocumentCanvas docViewer = null;
  protected static DocumentCanvas xlsViewer = null;

  protected static String unknownFormatMessage =
    StringTable.get(198);
  
  /**
   * Returns the shared viewer for the file's extension.
   */
  static public DocumentCanvas viewerFor(
      String filename
  ) {
      // endsWith is case-sensitive, so a name ending in ".DOC" falls through to the exception.
      if (filename.endsWith(".doc")) {
          if (docViewer == null) {
              docViewer = new WordViewer();
          }
          return docViewer;
      } else if (filename.endsWith(".xls")) {
          if (xlsViewer == null) {
              xlsViewer = new ExcelViewer();
          }
          return xlsViewer;
      }
      // sneakyThrow never returns; the throw keyword only satisfies the compiler, while the
      // checked Exception escapes without a throws clause.
      throw sneakyThrow(new Exception(unknownFormatMessage));
  }
    

  /**
   * Horizontal [0] and vertical [1] scrollbar areas.
   */
  ScrollArea[] scrollAreas;
  
  /**
   * Thumb length in pixels per scrollbar, indexed like scrollAreas, and raised to at least 5 by
   * setScrollbarArea.
   */
  int[] scrollThumbSizes;

  // timer-based autoscrolling
  AutoScrollTask autoScrollTask;
  
  /**
   * Milliseconds between autoscroll steps, default 1500, changed in steps of 250.
   */
  protected int autoScrollInterval;
  protected boolean autoScrolling;

  /**
   * Static, so only the first viewer constructed reads the debug flag into debugLogging.
   */
  protected static boolean firstRun = true;

  protected static boolean debugLogging = false;

  protected boolean paused = false;

  /**
   * The command menu for this instance, created by {@link #getCommandMenu()}.
   */
  protected CommandMenu commandMenu = null;

  Vector commands;
  
  DocumentCanvas rootCanvas;
  
  /**
   * When true, repaintIfVisible drops repaint requests.
   */
  boolean suppressRepaint = false;

  protected OptionsScreen optionsScreen = null;

  /**
   * Creates a viewer.
   */
  public DocumentCanvas() {
      super();
      if (firstRun) {
        firstRun = false;
        // initialize viewer parameters
        debugLogging =
          MSViewerMIDlet.isLogEnabled(DebugFlags.DEBUG);
      }
	// Any exception during setup is printed and swallowed, so the constructor itself never throws,
	// even if buildUi or registerCommands fails.
	try {
      setFullScreenMode(false);

      commands = new Vector();
      scrollAreas = new ScrollArea[2];
      
      scrollAreas[0] = new ScrollArea();
      scrollAreas[1] = new ScrollArea();
    
      scrollThumbSizes = new int[2];
      
      autoScrolling = false;
      autoScrollInterval = MSViewerMIDlet
      	.getIntSetting("autoscroll.interval", 1500);

      // Writing the value back stores the 1500 default on the first run, so later reads find a
      // saved setting.
      MSViewerMIDlet.setIntSetting("autoscroll.interval",
        autoScrollInterval);

      if (defaultFont == null) {
        defaultFont = Font.getDefaultFont();
      }
      viewFont = scaleFont(defaultFont);
    
      // initialize calls the subclass's buildUi from this superclass constructor, so subclass
      // field initializers have not run yet at that point.
      initialize();
      registerCommands();
    } catch (Exception e) {
      System.out.print(e.toString());
      e.printStackTrace();
    }
  }

  //------------------------------------------------------------

  protected void fillBackground(
    Graphics g,
    int color
  ) {
    g.setColor(color);
    g.fillRect(0, 0, getWidth(), getHeight());
  }

  //------------------------------------------------------------

  protected void paintBackground(
    Graphics g
  ) {
    fillBackground(g, getBackgroundColor());
  }

  //============================================================
  // Command/menu construction interface methods
  //============================================================

  protected CommandMenu getCommandMenu() {
    // Created on first use and then reused, so repeated calls add to the same menu.
    if (commandMenu==null) {
      commandMenu = new CommandMenu(this);
    }
    return commandMenu;
  }

  /**
   * Called to build the UI objects.
   */
  protected abstract void buildUi();

  /**
   * Registers the commands for this viewer.
   */
  protected void registerCommands() 
  {
  	// Each registered command receives this canvas as its target.
  	rootCanvas = this;
    NavigateCommand navigate =
        new NavigateCommand(
          this,
          StringTable.get(
            74));
    getCommandMenu().add(navigate);

    MenuCommand menu =
	    new MenuCommand(
	      this,
	      StringTable.get(
	        34));
    getCommandMenu().add(menu);

    ExitCommand exit =
      new ExitCommand(
        this,
        StringTable.get(
          10));

    getCommandMenu().add(exit);
  }

  //============================================================
  // Document operations
  //============================================================

  /**
   * Opens a document.
   * @param info the document
   * @param layout the document's layout
   */
  public abstract void openDocument(
    Document info,
    DocumentLayout layout
  );

  //============================================================
  // UI methods
  //============================================================

  private void initialize() {
    setCommandListener(this); 
    buildUi();
  }

  public void commandAction(
    Command command,
    Displayable screen
  ) {
    // Every command is cast to ViewerCommand; a command of another type throws ClassCastException,
    // which is caught and logged with the rest.
    try {
      ((ViewerCommand) command).execute();
    } catch (Throwable t) {
      MSViewerMIDlet.logError(
        "Viewer.commandAction("
          + command.getLabel()
          + ") ",
        t);
    }
  }


  public void setViewTitle(
    String title
  ) {
    setTitle(title);
  }
  
  public void setDocTitle(
    String docTitle
  ) {
    this.docTitle = docTitle;
  }

  public String getDocTitle() {
    return docTitle;
  }
  
  public void showInfo() {
    String docTitle = getDocTitle();
    // Nothing is shown until a document title has been set; setCurrent with this as the next
    // screen returns to the canvas after the alert.
    if (docTitle!=null) {
      String title = StringTable.get(5);
      String msg =
        " "
          + StringTable.get(8);
      Alert alert =
        new InfoAlert(
          this,
          this,
          title,
          msg,
          null,
          AlertType.INFO);
      MSViewerMIDlet.getDisplay()
      	.setCurrent(
      		alert, 
      		this);
    }
  }

  //============================================================
  // Key/Event handling methods
  //============================================================

  /* (non-Javadoc)
   * @see javax.microedition.lcdui.Canvas#keyPressed(int)
   */
  public void keyPressed(int keyCode) {

    if (MSViewerMIDlet.isLogEnabled(DebugFlags.TRACE)) {
      MSViewerMIDlet.logTrace(
        "Viewer.keyPressed(keyCode="
          + keyCode
          + ", keyName="
          + getKeyName(keyCode)
          + ", gameCode="
          + getGameAction(keyCode)
          + ")");
    }

    // The key code -12 counts as back only when the MIDlet reports a back key; autoscroll is
    // stopped first so its task does not keep firing after leaving the view.
    if (MSViewerMIDlet.hasBackKey() && keyCode == -12) {
      if (autoScrolling) {
        stopAutoScroll();
      }
      onBackKey();
      return;
    }
    // getGameAction maps device keys to game actions; keys with no matching action fall through to
    // the raw keyCode switch below.
    int code = getGameAction(keyCode);

    switch (code) {
    // While autoscroll runs, UP and LEFT lengthen the interval (slower) and RIGHT and DOWN shorten
    // it (faster).
    case UP:
    case LEFT:
      if (!autoScrolling) {
        scrollStep(code);
      } else {
        increaseScrollInterval();
      }
      return;
    case RIGHT:
    case DOWN:
      if (!autoScrolling) {
        scrollStep(code);
      } else {
        decreaseScrollInterval();
      }
      return;

    case FIRE:

      // Fire key shows the info, or stops autoscroll while it runs.

      if (!autoScrolling) {
        showInfo();
      } else {
        stopAutoScroll();
      }
      return;
    }

    // The star key is matched on the raw key code; every other unhandled key goes to Canvas.
    switch (keyCode) {
    case KEY_STAR :
      showHelp();
      break;
      default:
        super.keyPressed(keyCode);        
    }
  }
  
  protected synchronized void setSuppressRepaint(boolean b) {
    suppressRepaint = b;
  }
  
  protected synchronized boolean isSuppressRepaint() {
    return suppressRepaint;
 }
  
  public void repaintIfVisible() {
    // Reads the flag directly, while the setter and getter synchronize on this canvas.
    if (suppressRepaint) {
      return;
    }
    repaint();
  }

  /**
   * Arrow keys scroll, or change the autoscroll interval while
   * autoscroll is running.
   */
  protected void keyRepeated(
    int keyCode
  ) {
    int code = getGameAction(keyCode);

    if (debugLogging) {
      MSViewerMIDlet.logDebug(
        "keyRepeated("
          + getKeyName(keyCode)
          + ")");
    }

    // Mirrors keyPressed so that holding an arrow key keeps scrolling or keeps changing the
    // interval.
    switch (code) {
    case UP:
    case LEFT:
      if (!autoScrolling) {
        scrollStep(code);
      } else {
        increaseScrollInterval();
      }
      return;

    case RIGHT:
    case DOWN:
    	if (!autoScrolling) {
          scrollStep(code);
        } else {
          decreaseScrollInterval();
        }
      return;
    }

    super.keyRepeated(keyCode);
  }

  protected void onBackKey() {
    // do nothing by default
  }

  /**
   * Receives the game action code UP, DOWN, LEFT or RIGHT.
   */
  protected abstract void scrollStep(
    int code
  );

  public void showOptions() {
    // Built once and reused; setViewer rebinds it to whichever viewer opens it.
    if (optionsScreen==null) {
      optionsScreen = new OptionsScreen();
    }
    optionsScreen.setViewer(this);
    MSViewerMIDlet.getDisplay()
      .setCurrent(optionsScreen);
  }

  public void restoreView() {
    MSViewerMIDlet.getDisplay().
      setCurrent(this);
  }
  
  public void showConfirm(int msgindex) {
    // msgindex is a StringTable index; the alert stays up for 2000 ms and then returns to this
    // canvas.
    Alert alert = new Alert(alertTitle,
      StringTable.get(msgindex) + " " + confirmText,
      confirmImage,
      AlertType.CONFIRMATION);
    alert.setTimeout(2000);
    MSViewerMIDlet.getDisplay().setCurrent(alert, this);
  }
  //============================================================
  // Configuration/preferences methods
  //============================================================

  protected int getBackgroundColor() {
    return backgroundColor;
  }

  protected int getScrollBorderColor() {
    return scrollBorderColor;
  }

  
  public void zoomIn() {
	  
	  // At the top level the phone vibrates for 500 ms and the canvas is shown again, while
	  // zoomLevel stays at 2.
	  if (zoomLevel==2) {
	      final int vibrateTime = 500;  // milliseconds
	      MSViewerMIDlet.getDisplay().vibrate(vibrateTime);
	      MSViewerMIDlet.getDisplay().setCurrent(this);
	      return;
	  } else {
	      zoomLevel++;
		  // onZoomChanged runs before repaint so that subclasses can rescale fonts or layout
		  // first.
		  onZoomChanged(); 
		  repaint();
	  }
	  
  }
  
  protected void onZoomChanged() {
	  
  }
  
  /**
   * Returns the font resized for the current zoom level.
   * @param f the font to scale
   */
  public Font scaleFont(Font f) {
      // Level 0 returns the same Font object rather than a new one.
      if (zoomLevel==0) {
          return f;
      }
      int face = f.getFace();
      int style = f.getStyle();
      int size = f.getSize();
      switch (zoomLevel) {
          // Levels -2 and 2 force the smallest or largest size whatever the start; for example, a
          // medium font becomes small at -2 and large at 2.
          case -2:
              size = Font.SIZE_SMALL;
              break;
          case -1:
              // Level -1 moves one step smaller and level 1 one step larger. The size already at
              // that end stays unchanged, so a small font at -1 remains small.
              switch (size) {
              case Font.SIZE_MEDIUM:
                  size = Font.SIZE_SMALL;
                  break;
              case Font.SIZE_LARGE: 
                  size = Font.SIZE_MEDIUM;
                  break;
              }
              break;
          case 1:
              switch (size) {
              case Font.SIZE_MEDIUM:
                  size = Font.SIZE_LARGE;
                  break;
              case Font.SIZE_SMALL:
                  size = Font.SIZE_MEDIUM;
                  break;
              }
              break;
          case 2:
              size = Font.SIZE_LARGE;
              break;
          default:
              MSViewerMIDlet.logDebug("currentFontSize: unknown Value");
              return f;
      }
      // Font.getFont keeps the original face and style and changes only the size.
      return Font.getFont(face, style, size);
  }
  
  public void zoomOut() {
	  if (zoomLevel==-2) {
	      final int vibrateTime = 500; // milliseconds
	      MSViewerMIDlet.getDisplay().vibrate(vibrateTime);
	      MSViewerMIDlet.getDisplay().setCurrent(this);
	      return;
	      
	  } else {
	       zoomLevel--;
		   onZoomChanged();
		   repaint();
	  }
  }
  
  /**
   * Each call creates a new task; the first step runs one interval after scheduling, and later
   * steps follow at the fixed period.
   */
  protected void startAutoScroll() {
    Timer timer = MSViewerMIDlet.getTimer();
    autoScrollTask = new AutoScrollTask(this);
    autoScrolling = true;
    timer.scheduleAtFixedRate(
      autoScrollTask,
      autoScrollInterval,
      autoScrollInterval);
  }

  protected void stopAutoScroll() {
    // Clearing the flag comes first, so the key handlers switch back to scrolling even when no
    // task exists.
    autoScrolling = false;
    if (autoScrollTask != null) {
      autoScrollTask.cancel();
      autoScrollTask = null;
    }
  }

  protected void decreaseScrollInterval() {
    // Starting from 1500, the steps run 1250, 1000, 750, 500 and 250, then stop, since 250 is not
    // above 250.
    if (autoScrollInterval > 250) {
      autoScrollInterval -= 250;
      MSViewerMIDlet
        .setIntSetting(
          "autoscroll.interval",
          autoScrollInterval);
      // A scheduled TimerTask's period cannot be changed, so the task is cancelled and rescheduled
      // with the new interval.
      stopAutoScroll();
      startAutoScroll();
    }
  }

  protected void increaseScrollInterval() {
    // No upper bound is applied, and the new value is saved before rescheduling.
    autoScrollInterval += 250;
    MSViewerMIDlet.setIntSetting(
      "autoscroll.interval",
      autoScrollInterval);
    stopAutoScroll();
    startAutoScroll();
  }

  protected abstract void releaseDocument();
  
  protected abstract Document getDocument();
  
  public void closeDocument() {
	  
	  if (MSViewerMIDlet.isLogEnabled(DebugFlags.DEBUG)) {
	      MSViewerMIDlet.logInfo("Viewer.closeDocument()");
	  }
	  
	  // Requires getDocument to return a document; closing happens before autoscroll stops and
	  // before the MIDlet is told.
	  getDocument().close();
	  stopAutoScroll();

	  MSViewerMIDlet.documentClosed();
      // A request to the VM to reclaim the closed document's memory.
      System.gc();
  }
  
  /**
   * Sets a scrollbar area; mode 0 is horizontal, 1 is vertical.
   */
  protected void setScrollbarArea(int mode, int size, int x, int y, int width, int height) {

	    try {

	      // A mode other than 0 or 1 throws ArrayIndexOutOfBoundsException, which is caught and
	      // logged.
	      ScrollArea scrollArea = scrollAreas[mode];
	      scrollArea.y = y;
	      scrollArea.x = x;
	      scrollArea.width = width;
	      scrollArea.height = height;
	      
	      switch (mode) {
	      case 0: // horizontal
	    	  // The thumb is the track length divided by size: width 200 with size 10 gives 20,
	    	  // and size 50 gives 4, which is raised to 5; size 0 throws ArithmeticException after
	    	  // the bounds are already stored.
	    	  scrollThumbSizes[0] = scrollArea.width / size;
		      if (scrollThumbSizes[0] < 5) {
		        scrollThumbSizes[0] = 5;
		      }
		      break;
	      case 1: // vertical
	    	  
	    	  scrollThumbSizes[1] = scrollArea.height / size;
		      if (scrollThumbSizes[1] < 5) {
		        scrollThumbSizes[1] = 5;
		      }
		      break;
	      }  	  
	    } catch (Exception e) {
	      MSViewerMIDlet.logDebug("setScrollbarArea " + e);
	    }

  
  }
  
  /**
   * Paints a scrollbar with its grip placed at pos out of max;
   * dimension 0 is horizontal, 1 is vertical.
   */
  protected void paintScrollBar(
           Graphics g,
           int dimension,
           int pos,
           int max) {

    try {
      if (MSViewerMIDlet
        .isLogEnabled(DebugFlags.TRACE)) {
        MSViewerMIDlet
          .logTrace(
            "paintScrollBar("
              + ((dimension == 1)
                ? "VERTICAL"
                : "HORIZONTAL")
              + " pos="
              + pos
              + " max="
              + max
              + ")");
      }
      ScrollArea scrollArea =
        scrollAreas[dimension];
      // An area never given a positive width and height draws nothing.
      if (scrollArea.width <= 0
        || scrollArea.height <= 0) {
        return;
      }

      // Resets the clip to the whole canvas so that clipping left by earlier painting cannot hide
      // the bar.
      g.setClip(
        0,
        0,
        getWidth(),
        getHeight());

      // Position as an integer percentage: pos 30 with max 120 gives 25; max 0 throws, and the
      // catch below logs it without painting.
      int p =
      	(pos * 100) / max;
      
      int thumbSize = scrollThumbSizes[dimension];
      int maxPos = 0;

      // Recalculate based on scroll bar size.

      switch (dimension) {
      case 0: // horizontal
      	  // The percentage is scaled to the track: 25 percent of width 200 gives 50, so the grip
      	  // starts 50 pixels into the track.
      	  p =
	        (p
	          * scrollArea.width)
	          / 100;
	      // The clamp keeps the grip inside the track: pos equal to max gives p = width, which is
	      // cut back to width minus thumbSize, for example 200 - 20 = 180.
	      maxPos = scrollArea.width - thumbSize; 
	      
	      if (p > maxPos) {
	    	p = maxPos;
	      }
	      scrollGrip.setBounds(
	        scrollArea.x + p,
	        scrollArea.y,
	        thumbSize,
	        scrollArea.height);
      	break;
      	
      case 1: // vertical
    	  p =
  	        (p
  	          * scrollArea.height)
  	          / 100;
  	      // Same clamp as the horizontal case, applied along the height.
  	      maxPos = scrollArea.height - thumbSize; 
  	      
  	      if (p > maxPos) {
  	    	p = maxPos;
  	      }
  	      scrollGrip.setBounds(
  	        scrollArea.x,
  	        scrollArea.y +p,
  	        scrollArea.width,
  	        thumbSize);
      	break;
      }    	
      


      // scrollbar track
      g.setColor(230);
      
       g.fillRect(
        scrollArea.x,
        scrollArea.y,
        scrollArea.width,
        scrollArea.height);

      // Paint scroll grip

      if (MSViewerMIDlet
        .isLogEnabled(DebugFlags.TRACE)) {
        MSViewerMIDlet
          .logTrace(
            "paintScrollBar("
              + ((dimension == 1)
                ? "VERTICAL"
                : "HORIZONTAL")
              + ", pos="
              + pos
              + ", max="
              + max
              + ") grip="
              + scrollGrip
              + ", area="
              + scrollArea
              + ", p="
              + p
              + ", sbMax="
              + maxPos);
      }

      // scrollGrip is shared by both bars and holds the bounds just computed for this dimension.
      if (scrollGrip.width > 0
        && scrollGrip.height > 0)
      {

        g.setColor(
          0x00FFFF5B); // grip fill
        g.fillRect(
          scrollGrip.x,
          scrollGrip.y,
          scrollGrip.width,
          scrollGrip.height);
        g.setColor(
          getScrollBorderColor()); // grip border
        // MIDP drawRect covers one pixel more in width and height than fillRect, so the border
        // frames the filled grip.
        g.drawRect(
          scrollGrip.x,
          scrollGrip.y,
          scrollGrip.width,
          scrollGrip.height);
      }
    } catch (Exception e) {
      MSViewerMIDlet.logDebug(
        "paintScrollBar() "
          + e);
    }
  }

  /**
   * The right edge for paint operations, 5 pixels inside the canvas width.
   */
  protected int getRightEdge() {
    // Paint code keeps a 5-pixel margin from the right side of the canvas.
    return getWidth() - 5;
  }

  /**
   * The bottom edge for paint operations, 5 pixels inside the canvas height.
   */
  protected int getBottomEdge() {
    return getHeight() - 5;
  }
  
  //------------------------------------------------------------
  // Commands
  //------------------------------------------------------------

  protected void addPageCommand(int priority) {
    // Added to the canvas with Displayable.addCommand, not to the command menu.
    addCommand(
      new PageCommand(
        this,
        StringTable.get(53),
        priority));
  }

  /**
   * count is the number of pages to move.
   */
  protected void onPageDown(int count) {
    // override for desired behavior
  }

  protected void onPageUp(int count) {
    // override for desired behavior
  }

  protected void onLineUp(int count) {
    // override for desired behavior
  }

  protected void addBackCommand(int priority) {
    // Adds an exit command with the same label as the one in registerCommands.
    addCommand(
      new ExitCommand(
        this,
        StringTable.get(10)));
  }

  protected void showHelp() {
    String title =
      StringTable.get(196);
    String detail =
      StringTable.get(184);

    Alert alert =
      new Alert(title, detail, null,
        AlertType.INFO);
    // The timeout comes from a setting whose key is itself a StringTable entry, defaulting to 5000
    // ms.
    alert.setTimeout(
      MSViewerMIDlet.
      getIntSetting(StringTable.get(47), 5000));

    MSViewerMIDlet.getDisplay().
      setCurrent(alert, this);    
  }

  protected void addNextCommand(int priority) {
    addCommand(
      new NextCommand(
        this,
        StringTable.get(56),
        priority));
  }

  protected void onLineDown(int count) {
    // override for desired behavior
  }
  
  /**
   * Field initializers run before the constructor body, so the grip exists before buildUi or any
   * paint can use it.
   */
  private ScrollArea scrollGrip =
    new ScrollArea();


  protected void addZoomCommand(int priority) {
    // Like the other add*Command helpers, this passes priority on to the command it adds to the
    // canvas.
    addCommand(
      new ZoomCommand(
        this,
        StringTable
          .get(20),
        priority));
  }

  protected void addScrollCommand(int priority) {
    addCommand(
      new ScrollCommand(
        this,
        StringTable
          .get(145),
        priority));
  }

/**
 * Implemented by each viewer to redraw or recompute its current view.
 */
public abstract void updateView();

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
