/*
 * Tests the document viewers on a simulated phone. Phone.start runs once before any test.
 * Phone.open returns the viewer for a file, Phone.press sends it keys, and Phone.paint renders it
 * into an RGB array indexed as y times width plus x. The tests check that array for text, grid
 * lines and where the scrollbar grip lies.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ViewerTest {
  /**
   * The grip's colour as 24-bit RGB; pixels read straight from an Image are masked with 0xffffff
   * before comparing, since getRGB also returns an alpha byte.
   */
  private static final int GRIP = 0xffff5b;

  @BeforeClass
  public static void start() throws Exception {
    Phone.start();
  }

  /**
   * Returns the first pixel of the grip's colour on the line from (x, y), one step at a time.
   */
  private static int grip(WordViewer viewer, int x, int y, int dx, int dy) {
    // The viewer is painted once, and the walk then counts steps from (x, y). The loop ends at the
    // right or bottom edge, so -1 means no grip pixel lies on that line.
    int[] rgb = Phone.paint(viewer);
    for (int i = 0; x < viewer.getWidth() && y < viewer.getHeight(); i++, x += dx, y += dy) {
      if (rgb[y * viewer.getWidth() + x] == GRIP) {
        return i;
      }
    }
    return -1;
  }

  @Test
  public void showsADocsParagraphsWrappedToTheScreen() throws Exception {
    WordViewer viewer = (WordViewer) Phone.open("notes.doc");
    DocumentLayout layout = viewer.layout;
    ArrayList<String> lines = new ArrayList<>();
    for (int i = 0; i < layout.getLineCount(); i++) {
      // Each wrapped line must fit within getRightEdge() less 2 pixels.
      assertTrue(viewer.viewFont.stringWidth(layout.getLine(i)) <= viewer.getRightEdge() - 2);
      lines.add(layout.getLine(i));
    }
    // Lines break at spaces, a word too long for a line inside it, and an empty paragraph stays.
    assertEquals("Quarterly notes", lines.get(0));
    int empty = lines.indexOf("");
    assertTrue(empty > 2);
    // Joining these lines with single spaces must give back row 1, which holds only if wrapping
    // drops exactly one space at each break.
    assertEquals(viewer.getDocument().getRow(1)[0], String.join(" ", lines.subList(1, empty)));
    // The two pieces joined directly must equal row 3, so nothing such as a hyphen is added at the
    // split.
    assertEquals(viewer.getDocument().getRow(3)[0], lines.get(empty + 1) + lines.get(empty + 2));
    int[] rgb = Phone.paint(viewer);
    // Some black pixel in the first 10 pixel rows shows the first line was drawn.
    assertTrue(Arrays.stream(rgb, 0, viewer.getWidth() * 10).anyMatch(c -> c == 0));
  }

  @Test
  public void showsAnXlsAsAGridOfItsFirstSheet() throws Exception {
    ExcelViewer viewer = (ExcelViewer) Phone.open("budget.xls");
    assertEquals("budget.xls", viewer.getTitle());
    assertEquals(30, viewer.getDocument().getRowCount());
    assertEquals("Item 3", viewer.getDocument().getRow(3)[0]);
    assertEquals("6", viewer.getDocument().getRow(3)[2]);
    int[] rgb = Phone.paint(viewer);
    // The last pixel column of spreadsheet column 0, where the grey grid line is expected.
    int x = viewer.layout.getColumnWidth(0) - 1;
    assertEquals(0x808080, rgb[0]);
    assertEquals(0x808080, rgb[viewer.getWidth() * 5 + x]);
  }

  @Test
  public void arrowKeysScrollAndTheGripsFollow() throws Exception {
    WordViewer word = (WordViewer) Phone.open("notes.doc");
    int x = word.getWidth() - 3;
    // How far down the column 3 pixels from the right edge the grip starts.
    int top = grip(word, x, 0, 0, 1);
    Phone.press(word, Canvas.DOWN);
    assertEquals(1, word.topLine);
    assertTrue(grip(word, x, 0, 0, 1) > top);
    Phone.press(word, Canvas.RIGHT);
    assertEquals(1 + word.getPageLines(), word.topLine);
    Phone.press(word, Canvas.LEFT);
    Phone.press(word, Canvas.UP);
    Phone.press(word, Canvas.UP);
    assertEquals(0, word.topLine);
    for (int i = 0; i < 100; i++) {
      Phone.press(word, Canvas.DOWN);
    }
    // Scrolling stops once the last page is full, at line count less page lines.
    assertEquals(word.getLineCount() - word.getPageLines(), word.topLine);

    ExcelViewer excel = (ExcelViewer) Phone.open("budget.xls");
    int y = excel.getHeight() - 3;
    int left = grip(excel, 0, y, 1, 0);
    Phone.press(excel, Canvas.RIGHT);
    assertEquals(1, excel.leftColumn);
    assertTrue(grip(excel, 0, y, 1, 0) > left);
    Phone.press(excel, Canvas.LEFT);
    // As with UP above, the second LEFT shows leftColumn never goes below 0.
    Phone.press(excel, Canvas.LEFT);
    assertEquals(0, excel.leftColumn);
    Phone.press(excel, Canvas.DOWN);
    assertEquals(1, excel.topLine);
  }

  @Test
  public void theGripStandsAtItsShareOfTheTrackAndStopsAtItsEnd() throws Exception {
    // A viewer not on the screen, so no repaint moves its scrollbar areas meanwhile.
    WordViewer viewer = new WordViewer();
    Image image = Image.createImage(viewer.getWidth(), viewer.getHeight());
    int[] rgb = new int[1];
    // 10 lines on a 100-pixel track give a 10-pixel grip; 30 of 120 is a quarter of the way.
    viewer.setScrollbarArea(1, 10, 0, 0, 5, 100);
    viewer.paintScrollBar(image.getGraphics(), 1, 30, 120);
    // Reads the single pixel at (2, 24) into rgb[0].
    image.getRGB(rgb, 0, 1, 2, 24, 1, 1);
    assertNotEquals(GRIP, rgb[0] & 0xffffff);
    // 30 of 120 on a 100-pixel track puts the grip's top at 25, so pixel 24 is above it and pixel
    // 26 inside it.
    image.getRGB(rgb, 0, 1, 2, 26, 1, 1);
    assertEquals(GRIP, rgb[0] & 0xffffff);
    // At the end the grip stops at the track's length less its own.
    viewer.paintScrollBar(image.getGraphics(), 1, 120, 120);
    // The grip's top is at 100 - 10 = 90, so pixel 91 lies inside it.
    image.getRGB(rgb, 0, 1, 2, 91, 1, 1);
    assertEquals(GRIP, rgb[0] & 0xffffff);
  }

  @Test
  public void reopeningShowsTheNewDocumentFromItsTop() throws Exception {
    WordViewer viewer = (WordViewer) Phone.open("notes.doc");
    Document first = viewer.getDocument();
    Phone.press(viewer, Canvas.DOWN);
    viewer.startAutoScroll();
    // Opening a file again returns the viewer already in use.
    assertSame(viewer, Phone.open("notes.doc"));
    assertNotEquals(first, viewer.getDocument());
    // The previous document is emptied once it is replaced.
    assertEquals(0, first.getRowCount());
    assertEquals(0, viewer.topLine);
    assertFalse(viewer.autoScrolling);
  }
}
