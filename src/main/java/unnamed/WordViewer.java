package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Shows a Word document: its paragraphs wrapped to the screen, a line at a time.
 */
public class WordViewer extends DocumentCanvas {
  protected Document document;

  protected DocumentLayout layout;

  /**
   * The first line on the screen.
   */
  protected int topLine;

  protected void buildUi() {
    addPageCommand(1);
    addNextCommand(2);
    addZoomCommand(3);
    addScrollCommand(4);
    addBackCommand(5);
  }

  public void openDocument(
    Document info,
    DocumentLayout layout
  ) {
    // The viewer is shared by every document of its kind, so the last one's state goes.
    releaseDocument();
    stopAutoScroll();
    document = info;
    this.layout = layout;
    topLine = 0;
    updateView();
  }

  protected Document getDocument() {
    return document;
  }

  protected void releaseDocument() {
    if (document != null) {
      document.close();
    }
  }

  public void updateView() {
    layout.wrap(viewFont, getRightEdge() - 2);
    scrollTo(topLine);
  }

  protected void onZoomChanged() {
    viewFont = scaleFont(defaultFont);
    updateView();
  }

  protected int getLineCount() {
    return layout.getLineCount();
  }

  protected int getLineHeight() {
    return viewFont.getHeight() + 2;
  }

  protected int getPageLines() {
    return Math.max(1, getBottomEdge() / getLineHeight());
  }

  /**
   * Moves the top line to line, kept between the first line and the last page.
   */
  protected void scrollTo(int line) {
    topLine = Math.max(0, Math.min(line, getLineCount() - getPageLines()));
    repaintIfVisible();
  }

  protected void scrollStep(int code) {
    switch (code) {
    case UP:
      onLineUp(1);
      break;
    case DOWN:
      onLineDown(1);
      break;
    case LEFT:
      onPageUp(1);
      break;
    case RIGHT:
      onPageDown(1);
      break;
    }
  }

  protected void onLineUp(int count) {
    scrollTo(topLine - count);
  }

  protected void onLineDown(int count) {
    scrollTo(topLine + count);
  }

  protected void onPageUp(int count) {
    scrollTo(topLine - count * getPageLines());
  }

  protected void onPageDown(int count) {
    scrollTo(topLine + count * getPageLines());
  }

  protected void paint(Graphics g) {
    paintBackground(g);
    g.setFont(viewFont);
    g.setColor(0);
    int h = getLineHeight();
    for (int i = topLine, y = 0; i < getLineCount() && y < getBottomEdge(); i++, y += h) {
      g.drawString(layout.getLine(i), 2, y, Graphics.TOP | Graphics.LEFT);
    }
    paintVerticalScrollBar(g);
  }

  /**
   * Paints the vertical scrollbar in the right margin, where there is more than a page.
   */
  protected void paintVerticalScrollBar(Graphics g) {
    int max = getLineCount() - getPageLines();
    if (max > 0) {
      setScrollbarArea(1, getLineCount(), getRightEdge(), 0, 5, getBottomEdge());
      paintScrollBar(g, 1, topLine, max);
    }
  }
}
