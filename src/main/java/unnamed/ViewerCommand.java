package unnamed;

import javax.microedition.lcdui.Command;

/**
 * A command of a viewer; {@link DocumentCanvas#commandAction} calls its execute().
 */
public abstract class ViewerCommand extends Command {
  protected DocumentCanvas viewer;

  public ViewerCommand(DocumentCanvas viewer, String label, int type, int priority) {
    super(label, type, priority);
    this.viewer = viewer;
  }

  public abstract void execute();
}
