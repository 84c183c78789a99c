package unnamed;

/**
 * Marks a listener of a viewer.
 */
public interface ViewerListener {
}
