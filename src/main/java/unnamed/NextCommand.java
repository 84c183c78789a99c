package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Moves the view a line down.
 */
public class NextCommand extends ViewerCommand {
  public NextCommand(DocumentCanvas viewer, String label, int r) {
    super(viewer, label, Command.SCREEN, r);
  }

  public void execute() {
    viewer.onLineDown(1);
  }
}
