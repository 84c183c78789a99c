/*
 * An implicit list with zoom in at index 0, zoom out at index 1, and a Back command. `setViewer`
 * must be called before any command arrives, because `commandAction` forwards everything to that
 * viewer.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * The options of a viewer: zoom in and zoom out, and Back to the document.
 */
public class OptionsScreen
  extends List
  implements CommandListener
{
  private DocumentCanvas viewer;

  private Command back = new Command(StringTable.get(10), Command.BACK, 1);

  public OptionsScreen() {
    super(StringTable.get(202), List.IMPLICIT,
      new String[] {StringTable.get(203), StringTable.get(204)}, null);
    addCommand(back);
    setCommandListener(this);
  }

  public void setViewer(DocumentCanvas viewer) {
    this.viewer = viewer;
  }

  /**
   * Back restores the viewer's view. Any other command, such as `SELECT_COMMAND`, acts on the
   * highlighted entry.
   */
  public void commandAction(Command command, Displayable screen) {
    if (command == back) {
      viewer.restoreView();
    } else if (getSelectedIndex() == 0) {
      viewer.zoomIn();
    } else {
      viewer.zoomOut();
    }
  }
}
