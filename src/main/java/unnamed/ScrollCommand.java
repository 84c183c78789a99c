/*
 * A SCREEN command at the given priority; `execute` starts the viewer's autoscroll.
 */
package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Starts autoscroll.
 */
public class ScrollCommand extends ViewerCommand {
  public ScrollCommand(DocumentCanvas viewer, String label, int priority) {
    super(viewer, label, Command.SCREEN, priority);
  }

  public void execute() {
    viewer.startAutoScroll();
  }
}
