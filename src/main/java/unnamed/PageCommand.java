package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Moves the view a page down.
 */
public class PageCommand extends ViewerCommand {
  public PageCommand(DocumentCanvas viewer, String label, int r) {
    super(viewer, label, Command.SCREEN, r);
  }

  public void execute() {
    viewer.onPageDown(1);
  }
}
