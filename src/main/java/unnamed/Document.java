package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;

/**
 * A document read with POI: its title and its rows of cell texts. A ".doc" has a row of one cell
 * for each paragraph, an ".xls" the rows of its first sheet.
 */
public class Document {
  private String title;

  private Vector rows = new Vector();

  public Document(String name, InputStream in) throws IOException {
    title = name;
    if (name.endsWith(".doc")) {
      String[] paragraphs = new WordExtractor(new HWPFDocument(in)).getParagraphText();
      for (int i = 0; i < paragraphs.length; i++) {
        rows.addElement(new String[] {WordExtractor.stripFields(paragraphs[i]).trim()});
      }
      return;
    }
    HSSFWorkbook workbook = new HSSFWorkbook(in);
    HSSFSheet sheet = workbook.getSheetAt(0);
    DataFormatter formatter = new DataFormatter();
    FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
    for (int r = 0; r <= sheet.getLastRowNum(); r++) {
      Row row = sheet.getRow(r);
      String[] cells = new String[row == null ? 0 : Math.max(0, row.getLastCellNum())];
      for (int c = 0; c < cells.length; c++) {
        cells[c] = formatter.formatCellValue(row.getCell(c), evaluator);
      }
      rows.addElement(cells);
    }
  }

  public String getTitle() {
    return title;
  }

  public int getRowCount() {
    return rows.size();
  }

  public String[] getRow(int index) {
    return (String[]) rows.elementAt(index);
  }

  /**
   * Lets the rows go.
   */
  public void close() {
    rows.removeAllElements();
  }
}
