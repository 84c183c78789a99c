/*
 * Looks up UI texts by numeric id. On the first call it reads "id=text" lines from the UTF-8
 * resource /strings.txt into a table, which it keeps for the rest of the run.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;

/**
 * The texts of the app by id, read once from the resource /strings.txt of "id=text" lines.
 */
public class StringTable {
  private static Hashtable texts;

  public static String get(int id) {
    if (texts == null) {
      texts = new Hashtable();
      try {
        Reader in = new InputStreamReader(
          StringTable.class.getResourceAsStream("/strings.txt"), "UTF-8");
        StringBuffer line = new StringBuffer();
        for (int c = in.read(); c != -1; c = in.read()) {
          // A line counts only once its '\n' is read, so a final line without one is not stored.
          if (c != '\n') {
            line.append((char) c);
            continue;
          }
          String text = line.toString();
          int eq = text.indexOf('=');
          // Splits at the first '=', so a line "7=a=b" maps "7" to "a=b".
          texts.put(text.substring(0, eq), text.substring(eq + 1));
          line.setLength(0);
        }
        in.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    // Ids are stored as strings, so `get(7)` looks up "7"; an unknown id returns null.
    return (String) texts.get(String.valueOf(id));
  }
}
