package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Moves the view a page up.
 */
public class NavigateCommand extends ViewerCommand {
  public NavigateCommand(DocumentCanvas viewer, String label) {
    super(viewer, label, Command.SCREEN, 1);
  }

  public void execute() {
    viewer.onPageUp(1);
  }
}
