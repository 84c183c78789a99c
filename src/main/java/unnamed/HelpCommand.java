package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Shows the help.
 */
public class HelpCommand extends ViewerCommand {
  public HelpCommand(DocumentCanvas viewer, String label, int r) {
    super(viewer, label, Command.HELP, r);
  }

  public void execute() {
    viewer.showHelp();
  }
}
