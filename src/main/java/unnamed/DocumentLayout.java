package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * A document laid out for a font and a width: its rows wrapped into lines, or its column widths.
 */
public class DocumentLayout {
  private Document document;

  private Vector lines = new Vector();

  private int[] columnWidths = new int[0];

  public DocumentLayout(Document document) {
    this.document = document;
  }

  /**
   * Wraps the first cell of each row into lines no wider than width, breaking after a space
   * where one is on the line, else inside the word.
   */
  public void wrap(Font font, int width) {
    lines.removeAllElements();
    for (int i = 0; i < document.getRowCount(); i++) {
      String[] row = document.getRow(i);
      String text = row.length > 0 ? row[0] : "";
      int start = 0;
      do {
        int end = start;
        while (end < text.length()
          && (end == start || font.substringWidth(text, start, end + 1 - start) <= width)) {
          end++;
        }
        int space = text.lastIndexOf(' ', end);
        if (end < text.length() && space > start) {
          end = space + 1;
        }
        lines.addElement(text.substring(start, end).trim());
        start = end;
      } while (start < text.length());
    }
  }

  public int getLineCount() {
    return lines.size();
  }

  public String getLine(int index) {
    return (String) lines.elementAt(index);
  }

  /**
   * Sets each column's width to its widest cell, at least the font's height and at most
   * maxWidth.
   */
  public void measure(Font font, int maxWidth) {
    columnWidths = new int[0];
    for (int i = 0; i < document.getRowCount(); i++) {
      String[] row = document.getRow(i);
      if (row.length > columnWidths.length) {
        int[] widths = new int[row.length];
        System.arraycopy(columnWidths, 0, widths, 0, columnWidths.length);
        columnWidths = widths;
      }
      for (int c = 0; c < row.length; c++) {
        int width = Math.min(maxWidth, Math.max(font.getHeight(), font.stringWidth(row[c]) + 4));
        columnWidths[c] = Math.max(columnWidths[c], width);
      }
    }
  }

  public int getColumnCount() {
    return columnWidths.length;
  }

  public int getColumnWidth(int column) {
    return columnWidths[column];
  }
}
