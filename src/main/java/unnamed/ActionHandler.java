package unnamed;

/**
 * Marks a handler of the viewer's actions.
 */
public interface ActionHandler {
}
