package esign;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;

/**
 * Base of the helpers that scroll the viewport of a viewer.
 */
public abstract class AutoexposeHelperBase {

    public final ViewerPart owner;

    protected AutoexposeHelperBase(ViewerPart owner) {
        this.owner = owner;
    }

    /** The viewport the viewer's control is scrolled in. */
    protected Viewport findViewport(ViewerPart part) {
        // The control must sit inside a JViewport; otherwise the Viewport wraps null.
        return new Viewport((JViewport) SwingUtilities.getAncestorOfClass(JViewport.class, part.control));
    }
}
