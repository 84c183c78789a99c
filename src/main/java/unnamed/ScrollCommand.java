package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Starts autoscroll.
 */
public class ScrollCommand extends ViewerCommand {
  public ScrollCommand(DocumentCanvas viewer, String label, int r) {
    super(viewer, label, Command.SCREEN, r);
  }

  public void execute() {
    viewer.startAutoScroll();
  }
}
