/*
 * An `Alert` built from the given title, message, image and type; `CommandsTest` expects FIRE on a
 * viewer to show one.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Image;

/**
 * The alert that a viewer's showInfo() shows.
 */
public class InfoAlert extends Alert {
  public InfoAlert(
    DocumentCanvas viewer,
    ViewerListener listener,
    String title,
    String msg,
    Image image,
    AlertType type
  ) {
    super(title, msg, image, type);
  }
}
