package esign;

/**
 * Scrolls a viewer while the mouse drags near the edge of its viewport.
 */
public interface Autoexposer {

    /** Whether the mouse is where the viewer should scroll. */
    boolean needsAutoexpose(Location mouseLoc);

    /** Scrolls one step towards the mouse; false when no more scrolling is needed. */
    boolean autoexpose(Location mouseLoc);
}
