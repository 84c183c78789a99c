/*
 * Drives the viewers' commands, keys and options screen through `Phone` on notes.doc, then checks
 * where each leaves the view or which screen is shown. `Phone.start` runs once per class. Each
 * test opens notes.doc again from the list, and tests that change `zoomLevel` set it back to 0
 * themselves.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zesium.msviewer.MSViewerMIDlet;

public class CommandsTest {
  @BeforeClass
  public static void start() throws Exception {
    Phone.start();
  }

  /**
   * Sends the viewer's first command of the given class, as its soft key would.
   */
  private static void run(DocumentCanvas viewer, Class type) throws Exception {
    viewer.commandAction(Phone.command(viewer, type), viewer);
  }

  @Test
  public void eachBackClosesTheDocumentAndShowsTheList() throws Exception {
    WordViewer viewer = (WordViewer) Phone.open("notes.doc");
    int backs = 0;
    // Each command labelled with text 10 is tried on a freshly opened file. Two such commands are
    // expected, and each must return to the list.
    for (Object command : Phone.commands(viewer)) {
      if (StringTable.get(10).equals(((Command) command).getLabel())) {
        Phone.open("notes.doc");
        viewer.commandAction((Command) command, viewer);
        assertTrue(Phone.current() instanceof List);
        backs++;
      }
    }
    assertEquals(2, backs);
    // The closed document's rows have been emptied by `Document.close`.
    assertEquals(0, viewer.getDocument().getRowCount());
  }

  @Test
  public void optionsZoomTheTextWithinItsLimitsAndBackReturns() throws Exception {
    WordViewer viewer = (WordViewer) Phone.open("notes.doc");
    int lines = viewer.layout.getLineCount();
    run(viewer, MenuCommand.class);
    OptionsScreen options = (OptionsScreen) Phone.current();
    options.setSelectedIndex(0, true);
    // Selecting index 0 zooms from level 0 to 1, which should turn the medium font large and wrap
    // into more lines.
    options.commandAction(List.SELECT_COMMAND, options);
    assertEquals(Font.SIZE_LARGE, viewer.viewFont.getSize());
    assertTrue(viewer.layout.getLineCount() > lines);
    assertSame(options, Phone.current());
    // The second select reaches level 2; the third, at the limit, is expected to show the viewer
    // instead of the options screen.
    options.commandAction(List.SELECT_COMMAND, options);
    options.commandAction(List.SELECT_COMMAND, options);
    assertEquals(2, viewer.zoomLevel);
    assertSame(viewer, Phone.current());
    run(viewer, MenuCommand.class);
    options.setSelectedIndex(1, true);
    // Five zoom-outs from level 2 stop at the lower limit of -2.
    for (int i = 0; i < 5; i++) {
      options.commandAction(List.SELECT_COMMAND, options);
    }
    assertEquals(-2, viewer.zoomLevel);
    assertEquals(Font.SIZE_SMALL, viewer.viewFont.getSize());
    // Back is the only command added to the options screen, and it returns to the viewer.
    options.commandAction(Phone.command(options, Command.class), options);
    assertSame(viewer, Phone.current());
    // Each `ZoomCommand` raises the level by one, so two runs from -2 leave it at 0 for later
    // tests.
    run(viewer, ZoomCommand.class);
    run(viewer, ZoomCommand.class);
    assertEquals(0, viewer.zoomLevel);
  }

  @Test
  public void scaleFontStepsASizeAtOneAndForcesTheEndAtTwo() throws Exception {
    WordViewer viewer = (WordViewer) Phone.open("notes.doc");
    Font small = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Font medium = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    // Each row holds the zoom level, the expected size from small, and the expected size from
    // medium. The MIDP size constants are SMALL 8, MEDIUM 0 and LARGE 16: level 1 steps each font
    // up a size, and level 2 forces large on both.
    int[][] sizes = {{-2, 8, 8}, {-1, 8, 8}, {0, 8, 0}, {1, 0, 16}, {2, 16, 16}};
    for (int[] size : sizes) {
      viewer.zoomLevel = size[0];
      assertEquals(size[1], viewer.scaleFont(small).getSize());
      assertEquals(size[2], viewer.scaleFont(medium).getSize());
    }
    viewer.zoomLevel = 0;
  }

  @Test
  public void autoscrollStepsDownAndArrowsChangeItsSavedSpeed() throws Exception {
    WordViewer viewer = (WordViewer) Phone.open("notes.doc");
    run(viewer, ScrollCommand.class);
    assertTrue(viewer.autoScrolling);
    // While autoscrolling, arrow keys change the speed; ten DOWN presses are expected to leave the
    // interval at 250 ms.
    for (int i = 0; i < 10; i++) {
      Phone.press(viewer, Canvas.DOWN);
    }
    assertEquals(250, viewer.autoScrollInterval);
    // 600 ms covers at least two 250 ms ticks, and each tick scrolls one line down.
    Thread.sleep(600);
    assertTrue(viewer.topLine > 0);
    Phone.press(viewer, Canvas.LEFT);
    // LEFT changes the interval to 500 and writes it to the settings.
    assertEquals(500, MSViewerMIDlet.getIntSetting("autoscroll.interval", 0));
    // While autoscrolling, FIRE only stops scrolling and the viewer stays shown.
    Phone.press(viewer, Canvas.FIRE);
    assertFalse(viewer.autoScrolling);
    assertSame(viewer, Phone.current());
  }

  @Test
  public void fireShowsTheInfoAndStarTheHelp() throws Exception {
    WordViewer viewer = (WordViewer) Phone.open("notes.doc");
    // Without autoscroll, FIRE shows an `InfoAlert`.
    Phone.press(viewer, Canvas.FIRE);
    assertTrue(Phone.current() instanceof InfoAlert);
    // Opening the file again leaves the alert, so the star key reaches the viewer.
    Phone.open("notes.doc");
    viewer.keyPressed(Canvas.KEY_STAR);
    Alert help = (Alert) Phone.current();
    assertEquals(StringTable.get(196), help.getTitle());
    assertEquals(StringTable.get(184), help.getString());
    assertEquals(5000, help.getTimeout());
  }

  @Test
  public void pageNavigateAndNextMoveTheView() throws Exception {
    WordViewer viewer = (WordViewer) Phone.open("notes.doc");
    run(viewer, PageCommand.class);
    // A page moves `topLine` by `getPageLines`, a next moves it one line more, and navigate moves
    // it a page back to 1.
    assertEquals(viewer.getPageLines(), viewer.topLine);
    run(viewer, NextCommand.class);
    assertEquals(viewer.getPageLines() + 1, viewer.topLine);
    run(viewer, NavigateCommand.class);
    assertEquals(1, viewer.topLine);
  }
}
