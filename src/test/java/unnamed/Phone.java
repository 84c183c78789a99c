package unnamed;

import static org.junit.Assert.fail;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.zesium.msviewer.MSViewerMIDlet;

/**
 * The MIDlet started headless in MicroEmulator, over root c/ holding notes.doc, budget.xls,
 * readme.txt and broken.doc, with settings in files; and what a user does on it.
 */
public class Phone {
  private static final String[] ARGS = {"--rms", "file", "--appclassloader", "system",
    "--impl", "org.microemu.cldc.file.FileSystem", MSViewerMIDlet.class.getName()};

  private static boolean started;

  static void start() throws Exception {
    if (started) {
      return;
    }
    started = true;
    Path home = Paths.get(System.getProperty("user.home"), ".microemulator");
    if (Files.exists(home)) {
      Files.walk(home).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
    }
    Path c = Files.createDirectories(home.resolve("filesystem/c"));
    Files.copy(Phone.class.getResourceAsStream("/notes.doc"), c.resolve("notes.doc"));
    Files.write(c.resolve("readme.txt"), "hello".getBytes());
    Files.write(c.resolve("broken.doc"), "not a Word file".getBytes());
    HSSFWorkbook book = new HSSFWorkbook();
    HSSFSheet sheet = book.createSheet();
    for (int r = 0; r < 30; r++) {
      HSSFRow row = sheet.createRow(r);
      row.createCell(0).setCellValue("Item " + r);
      row.createCell(1).setCellValue(r);
      row.createCell(2).setCellFormula("B" + (r + 1) + "*2");
    }
    book.write(new FileOutputStream(c.resolve("budget.xls").toFile()));
    Headless.main(ARGS);
  }

  /**
   * Starts the MIDlet anew, as a new run would, with nothing of the last one but its files.
   */
  static void restart() {
    DocumentCanvas.docViewer = null;
    DocumentCanvas.xlsViewer = null;
    DocumentCanvas.firstRun = true;
    Headless.main(ARGS);
  }

  /**
   * Returns the screen shown once the display has handled what was asked of it.
   */
  static Displayable current() throws InterruptedException {
    CountDownLatch handled = new CountDownLatch(1);
    MSViewerMIDlet.getDisplay().callSerially(handled::countDown);
    handled.await(5, TimeUnit.SECONDS);
    return MSViewerMIDlet.getDisplay().getCurrent();
  }

  /**
   * Goes back to the file list, chooses name there and returns what is shown then.
   */
  static Displayable open(String name) throws InterruptedException {
    MSViewerMIDlet.documentClosed();
    List files = (List) current();
    for (int i = 0; i < files.size(); i++) {
      if (files.getString(i).equals(name)) {
        files.setSelectedIndex(i, true);
      }
    }
    ((CommandListener) MIDletBridge.getCurrentMIDlet()).commandAction(List.SELECT_COMMAND, files);
    return current();
  }

  static Vector commands(Displayable screen) throws Exception {
    Method commands = Displayable.class.getDeclaredMethod("getCommands");
    commands.setAccessible(true);
    return (Vector) commands.invoke(screen);
  }

  /**
   * Returns the first command of the type on the screen, as its soft keys offer it.
   */
  static Command command(Displayable screen, Class type) throws Exception {
    for (Object command : commands(screen)) {
      if (type.isInstance(command)) {
        return (Command) command;
      }
    }
    fail("no " + type.getName());
    return null;
  }

  static void press(DocumentCanvas viewer, int gameAction) {
    viewer.keyPressed(viewer.getKeyCode(gameAction));
  }

  /**
   * Paints the viewer into an image and returns its pixels' colours, row by row.
   */
  static int[] paint(WordViewer viewer) {
    int w = viewer.getWidth();
    int h = viewer.getHeight();
    Image image = Image.createImage(w, h);
    viewer.paint(image.getGraphics());
    int[] rgb = new int[w * h];
    image.getRGB(rgb, 0, w, 0, 0, w, h);
    for (int i = 0; i < rgb.length; i++) {
      rgb[i] &= 0xffffff;
    }
    return rgb;
  }
}
