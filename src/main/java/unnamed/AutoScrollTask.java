package unnamed;

import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;

/**
 * Steps the viewer down at each tick of autoscroll.
 */
public class AutoScrollTask extends TimerTask {
  private DocumentCanvas viewer;

  public AutoScrollTask(DocumentCanvas viewer) {
    this.viewer = viewer;
  }

  public void run() {
    viewer.scrollStep(Canvas.DOWN);
  }
}
