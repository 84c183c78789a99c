/*
 * A SCREEN command at the given priority; `execute` zooms the viewer in by one level.
 */
package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Zooms in.
 */
public class ZoomCommand extends ViewerCommand {
  public ZoomCommand(DocumentCanvas viewer, String label, int priority) {
    super(viewer, label, Command.SCREEN, priority);
  }

  public void execute() {
    viewer.zoomIn();
  }
}
