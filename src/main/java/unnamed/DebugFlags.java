package unnamed;

/**
 * The bits of the log flags setting.
 */
public interface DebugFlags {
  int DEBUG = 1;
  int TRACE = 2;
}
