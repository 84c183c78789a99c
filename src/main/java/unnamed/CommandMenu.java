package unnamed;

import javax.microedition.lcdui.Command;

/**
 * The menu of a viewer: the commands on its canvas.
 */
public class CommandMenu {
  private DocumentCanvas canvas;

  public CommandMenu(DocumentCanvas canvas) {
    this.canvas = canvas;
  }

  public void add(Command command) {
    canvas.addCommand(command);
  }
}
