/*
 * A SCREEN command whose `execute` asks its viewer to show the options screen.
 */
package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Opens the options screen.
 */
public class MenuCommand extends ViewerCommand {
  public MenuCommand(DocumentCanvas viewer, String label) {
    super(viewer, label, Command.SCREEN, 1);
  }

  public void execute() {
    viewer.showOptions();
  }
}
