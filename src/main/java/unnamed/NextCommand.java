/*
 * A SCREEN command at the given priority; `execute` moves the viewer one line down.
 */
package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Moves the view a line down.
 */
public class NextCommand extends ViewerCommand {
  public NextCommand(DocumentCanvas viewer, String label, int priority) {
    super(viewer, label, Command.SCREEN, priority);
  }

  public void execute() {
    viewer.onLineDown(1);
  }
}
