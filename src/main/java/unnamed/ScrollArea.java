package unnamed;

/**
 * A rectangle: a scrollbar's track or its grip.
 */
public class ScrollArea {
  public int x;
  public int y;
  public int width;
  public int height;

  public void setBounds(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
