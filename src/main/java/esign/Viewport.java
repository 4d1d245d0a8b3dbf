package esign;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;

/**
 * The scrolled area a viewer is shown in. Its client area is in its own coordinates;
 * translateToParent moves a rectangle into its parent's, translateToAbsolute from there
 * into those of its window, where the mouse locations are.
 */
public class Viewport {

    public final JViewport viewport;

    public Viewport(JViewport viewport) {
        this.viewport = viewport;
    }

    public void getClientArea(Bounds bounds) {
        bounds.setBounds(0, 0, viewport.getWidth(), viewport.getHeight());
    }

    public void translateToParent(Translatable t) {
        t.translate(viewport.getX(), viewport.getY());
    }

    public void translateToAbsolute(Translatable t) {
        // Climbs to the topmost ancestor. The offset is the parent's origin, not the viewport's,
        // so translateToParent comes first.
        Component parent = viewport.getParent(), root = parent;
        while (root.getParent() != null)
            root = root.getParent();
        Point p = SwingUtilities.convertPoint(parent, 0, 0, root);
        t.translate(p.x, p.y);
    }

    public Location getViewLocation() {
        Point p = viewport.getViewPosition();
        return new Location(p.x, p.y);
    }

    /** Scrolls the view to the location, kept inside the view. */
    public void setViewLocation(Location location) {
        Component view = viewport.getView();
        // The largest scroll offset, 0 when the view is smaller than the viewport. E.g. a view 500
        // wide in a viewport 200 wide keeps x within 0 to 300.
        int maxX = Math.max(0, view.getWidth() - viewport.getWidth());
        int maxY = Math.max(0, view.getHeight() - viewport.getHeight());
        viewport.setViewPosition(new Point(Math.max(0, Math.min(maxX, location.x)), Math.max(0, Math.min(maxY, location.y))));
    }
}
