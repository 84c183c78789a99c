/*
 * Lists the files found in every file system root and opens the chosen one in a viewer. The list
 * and the `urls` vector are filled together, so list entry i names the file at URL i. A choice
 * goes through `DocumentCanvas.viewerFor`, is read into a `Document`, is laid out, and is shown.
 * Any failure becomes an error alert that returns to the list. Static helpers give viewers the
 * Display, a shared Timer, and logging to standard output. They also give settings, stored as
 * "key=value" records that fall back to app properties. These helpers rely on the constructor
 * having run first.
 */
package com.zesium.msviewer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import unnamed.Document;
import unnamed.DocumentCanvas;
import unnamed.DocumentLayout;
import unnamed.StringTable;

/**
 * The start: lists the files in the phone's file roots and opens the chosen one in its viewer.
 */
public class MSViewerMIDlet
  extends MIDlet
  implements CommandListener
{
  /**
   * Set by the constructor. `getDisplay`, `getSetting` and `documentClosed` all go through it.
   */
  private static MSViewerMIDlet midlet;

  /**
   * Created by the first `getTimer` call and then shared by every caller.
   */
  private static Timer timer;

  /**
   * The settings, a record "key=value" each; they last between runs.
   */
  private static RecordStore settings;

  /**
   * The log flags setting, read at the start: paints and keys test it.
   */
  private static int logFlags;

  /**
   * Implicit list, so a key press sends `SELECT_COMMAND` to `commandAction` with the highlighted
   * index.
   */
  private List files = new List(StringTable.get(199), List.IMPLICIT);

  /**
   * The URL of each file in the list.
   */
  private Vector urls = new Vector();

  private Command exit = new Command(StringTable.get(200), Command.EXIT, 1);

  public MSViewerMIDlet() {
    midlet = this;
    try {
      // Passing true creates the store on the first run; later runs reopen the same records.
      settings = RecordStore.openRecordStore("settings", true);
    } catch (RecordStoreException e) {
      logError("settings", e);
    }
    // Read only after the store is open, because `getIntSetting` looks there before the app
    // properties.
    logFlags = getIntSetting("log.flags", 0);
    listFiles();
    files.addCommand(exit);
    files.setCommandListener(this);
  }

  protected void startApp() {
    // Only on the first start: after a pause, whatever screen was shown, such as a viewer, stays
    // current.
    if (getDisplay().getCurrent() == null) {
      getDisplay().setCurrent(files);
    }
  }

  protected void pauseApp() {
  }

  protected void destroyApp(boolean unconditional) {
  }

  private void listFiles() {
    Enumeration roots = FileSystemRegistry.listRoots();
    while (roots.hasMoreElements()) {
      String root = "file:///" + roots.nextElement();
      try {
        FileConnection dir = (FileConnection) Connector.open(root, Connector.READ);
        Enumeration names = dir.list();
        while (names.hasMoreElements()) {
          String name = (String) names.nextElement();
          // Names ending in "/" are directories, which are neither listed nor entered, so only
          // files at the top of each root appear.
          if (!name.endsWith("/")) {
            files.append(name, null);
            urls.addElement(root + name);
          }
        }
        dir.close();
      } catch (IOException e) {
        // A root that cannot be read is logged and skipped; the remaining roots are still listed.
        logError("listFiles " + root, e);
      }
    }
  }

  public void commandAction(Command command, Displayable screen) {
    if (command == exit) {
      destroyApp(true);
      notifyDestroyed();
    } else if (files.getSelectedIndex() >= 0) {
      open(files.getSelectedIndex());
    }
  }

  /**
   * Opens the file at index of the list in its viewer; an error is shown as an alert.
   */
  private void open(int index) {
    String name = files.getString(index);
    try {
      // The viewer is picked from the name alone, before any byte of the file is read.
      DocumentCanvas viewer = DocumentCanvas.viewerFor(name);
      FileConnection file =
        (FileConnection) Connector.open((String) urls.elementAt(index), Connector.READ);
      InputStream in = file.openInputStream();
      Document document;
      try {
        document = new Document(name, in);
      } finally {
        in.close();
        file.close();
      }
      viewer.setDocTitle(document.getTitle());
      viewer.setViewTitle(document.getTitle());
      viewer.openDocument(document, new DocumentLayout(document));
      getDisplay().setCurrent(viewer);
    } catch (Exception e) {
      logError("open " + name, e);
      Alert alert = new Alert(StringTable.get(201), e.getMessage(), null, AlertType.ERROR);
      alert.setTimeout(Alert.FOREVER);
      getDisplay().setCurrent(alert, files);
    }
  }

  public static Display getDisplay() {
    return Display.getDisplay(midlet);
  }

  public static Timer getTimer() {
    if (timer == null) {
      timer = new Timer();
    }
    return timer;
  }

  /**
   * Returns the id of the record of key, or 0.
   */
  private static int findSetting(String key) throws RecordStoreException {
    RecordEnumeration records = settings.enumerateRecords(null, null, false);
    while (records.hasNextElement()) {
      int id = records.nextRecordId();
      if (new String(settings.getRecord(id)).startsWith(key + "=")) {
        return id;
      }
    }
    return 0;
  }

  /**
   * Returns the setting of key, else the app property of key, else null.
   */
  private static String getSetting(String key) {
    try {
      int id = findSetting(key);
      if (id > 0) {
        // For the record "back.key=1", `key.length() + 1` is 9, so the value is "1".
        return new String(settings.getRecord(id)).substring(key.length() + 1);
      }
    } catch (RecordStoreException e) {
      logError("getSetting " + key, e);
    }
    // Also reached after a store error, so a failing store behaves like a missing record.
    return midlet.getAppProperty(key);
  }

  public static int getIntSetting(String key, int value) {
    String setting = getSetting(key);
    // `parseInt` throws on a value that is not a number.
    return setting == null ? value : Integer.parseInt(setting);
  }

  public static void setIntSetting(String key, int value) {
    // For example, key "autoscroll.interval" with value 1750 is stored as the bytes of
    // "autoscroll.interval=1750".
    byte[] record = (key + "=" + value).getBytes();
    try {
      // An existing record is overwritten in place, so this method keeps at most one record per
      // key.
      int id = findSetting(key);
      if (id > 0) {
        settings.setRecord(id, record, 0, record.length);
      } else {
        settings.addRecord(record, 0, record.length);
      }
    } catch (RecordStoreException e) {
      logError("setIntSetting " + key, e);
    }
  }

  public static boolean isLogEnabled(int flag) {
    // Bit test against `DebugFlags`: a value of 3 enables both DEBUG (1) and TRACE (2).
    return (logFlags & flag) != 0;
  }

  public static boolean hasBackKey() {
    return getIntSetting("back.key", 0) != 0;
  }

  /**
   * Returns the image named by the setting of key, else by name; null where it can't be loaded.
   */
  public static Image getImage(String key, String name) {
    String setting = getSetting(key);
    try {
      return Image.createImage(setting == null ? name : setting);
    } catch (IOException e) {
      logError("getImage " + key, e);
      return null;
    }
  }

  public static void documentClosed() {
    // Shows the list built by the constructor; files added since then do not appear.
    getDisplay().setCurrent(midlet.files);
  }

  public static void logError(String msg, Throwable t) {
    System.out.println("ERROR " + msg + ": " + t);
    t.printStackTrace();
  }

  public static void logTrace(String msg) {
    System.out.println("TRACE " + msg);
  }

  public static void logDebug(String msg) {
    System.out.println("DEBUG " + msg);
  }

  public static void logInfo(String msg) {
    System.out.println("INFO " + msg);
  }
}
