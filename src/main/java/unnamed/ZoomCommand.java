package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Zooms in.
 */
public class ZoomCommand extends ViewerCommand {
  public ZoomCommand(DocumentCanvas viewer, String label, int r) {
    super(viewer, label, Command.SCREEN, r);
  }

  public void execute() {
    viewer.zoomIn();
  }
}
