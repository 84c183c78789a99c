/*
 * Checks the MIDlet end to end through `Phone`: the file list, opening a Word file, alerts for
 * files that cannot be opened, and a setting surviving a restart.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zesium.msviewer.MSViewerMIDlet;

public class MidletTest {
  @BeforeClass
  public static void start() throws Exception {
    Phone.start();
  }

  @Test
  public void listsTheFilesAndOpensTheChosenOne() throws Exception {
    MSViewerMIDlet.documentClosed();
    List files = (List) Phone.current();
    String names = "";
    for (int i = 0; i < files.size(); i++) {
      names += files.getString(i) + " ";
    }
    // Each lookahead requires one name followed by a space, so the names may appear in any order.
    assertTrue(names, names.matches("(?=.*notes\\.doc )(?=.*budget\\.xls )(?=.*readme\\.txt ).*"));
    DocumentCanvas viewer = (DocumentCanvas) Phone.open("notes.doc");
    assertTrue(viewer instanceof WordViewer);
    assertEquals("notes.doc", viewer.getTitle());
    assertEquals("Quarterly notes", viewer.getDocument().getRow(0)[0]);
  }

  @Test
  public void showsAnAlertForAFileItCannotOpen() throws Exception {
    // A .txt file gives an alert with text 198; a .doc that is not a Word file gives an error
    // alert carrying the exception's message.
    Alert alert = (Alert) Phone.open("readme.txt");
    assertEquals(StringTable.get(198), alert.getString());
    alert = (Alert) Phone.open("broken.doc");
    assertEquals(AlertType.ERROR, alert.getType());
    assertTrue(alert.getString().length() > 0);
  }

  @Test
  public void keepsASettingAcrossANewStart() throws Exception {
    MSViewerMIDlet.setIntSetting("autoscroll.interval", 1750);
    // Restart drops the shared viewers, so the new viewer must read the interval back from the
    // file-backed record store.
    Phone.restart();
    assertEquals(1750, ((DocumentCanvas) Phone.open("notes.doc")).autoScrollInterval);
  }
}
