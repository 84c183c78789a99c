/*
 * Shows a sheet as a grid, using row r of the `Document` as line r of the `WordViewer`. Column
 * widths come from `DocumentLayout.measure`, capped at the right edge. Up and down keep the Word
 * paging, while left and right move `leftColumn` one column. A horizontal scrollbar appears at the
 * bottom when there is more than one column.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Shows an Excel sheet as a grid of cells. A row is a line of the Word viewer; left and right
 * move a column.
 */
public class ExcelViewer extends WordViewer {
  /**
   * The first column on the screen.
   */
  protected int leftColumn;

  public void openDocument(
    Document info,
    DocumentLayout layout
  ) {
    leftColumn = 0;
    super.openDocument(info, layout);
  }

  public void updateView() {
    layout.measure(viewFont, getRightEdge());
    scrollTo(topLine);
  }

  protected int getLineCount() {
    return document.getRowCount();
  }

  protected void scrollStep(int code) {
    if (code == LEFT || code == RIGHT) {
      leftColumn += code == LEFT ? -1 : 1;
      // Keeps the value in 0..count-1: with 3 columns it stays between 0 and 2, and with 0 columns
      // `min` gives -1 and `max` lifts that to 0.
      leftColumn = Math.max(0, Math.min(leftColumn, layout.getColumnCount() - 1));
      repaintIfVisible();
    } else {
      super.scrollStep(code);
    }
  }

  protected void paint(Graphics g) {
    paintBackground(g);
    g.setFont(viewFont);
    int h = getLineHeight();
    for (int r = topLine, y = 0; r < getLineCount() && y < getBottomEdge(); r++, y += h) {
      String[] cells = document.getRow(r);
      int x = 0;
      for (int c = leftColumn; c < layout.getColumnCount() && x < getRightEdge(); c++) {
        int w = layout.getColumnWidth(c);
        // The clip stops a long cell text from spilling into the next cell.
        g.setClip(x, y, w, h);
        g.setColor(0x808080);
        g.drawRect(x, y, w - 1, h - 1);
        g.setColor(0);
        if (c < cells.length) {
          g.drawString(cells[c], x + 2, y + 1, Graphics.TOP | Graphics.LEFT);
        }
        x += w;
      }
    }
    // Resets the clip so both scrollbars can draw outside the last cell.
    g.setClip(0, 0, getWidth(), getHeight());
    paintVerticalScrollBar(g);
    int max = layout.getColumnCount() - 1;
    if (max > 0) {
      setScrollbarArea(0, layout.getColumnCount(), 0, getBottomEdge(), getRightEdge(), 5);
      paintScrollBar(g, 0, leftColumn, max);
    }
  }
}
