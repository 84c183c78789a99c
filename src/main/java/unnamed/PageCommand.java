/*
 * A SCREEN command at the given priority; `execute` moves the viewer one page down.
 */
package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Moves the view a page down.
 */
public class PageCommand extends ViewerCommand {
  public PageCommand(DocumentCanvas viewer, String label, int priority) {
    super(viewer, label, Command.SCREEN, priority);
  }

  public void execute() {
    viewer.onPageDown(1);
  }
}
