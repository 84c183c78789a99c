package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Closes the document and goes back to the file list.
 */
public class ExitCommand extends ViewerCommand {
  public ExitCommand(DocumentCanvas viewer, String label) {
    super(viewer, label, Command.BACK, 1);
  }

  public void execute() {
    viewer.closeDocument();
  }
}
