package esign;

import java.awt.Point;

import javax.swing.JComponent;

/**
 * The 2D plan view: its scene, the component it is drawn in, how world coordinates map
 * to the panel, and the cursor.
 */
public class X3DView {

    /** What draws the view: the component it is drawn in. */
    public static class GraphicsManager {
        private final JComponent container;

        public GraphicsManager(JComponent container) {
            this.container = container;
        }

        public JComponent getContainer() {
            return container;
        }
    }

    private final Scene document;
    private final GraphicsManager graphicsManager;
    private final Transform worldToPanel;
    /**
     * Public and mutable; moveCursor sets it in panel coordinates.
     */
    public final Point cursor = new Point();

    public X3DView(Scene document, JComponent container, Transform worldToPanel) {
        this.document = document;
        this.graphicsManager = new GraphicsManager(container);
        this.worldToPanel = worldToPanel;
    }

    public Scene getDocument() {
        return document;
    }

    public GraphicsManager getGraphicsManager() {
        return graphicsManager;
    }

    public Transform getWorldToPanelTransformation() {
        // Returns a copy, so callers may concatenate onto it without changing the view's mapping.
        return new Transform(worldToPanel);
    }

    /** Moves the cursor to the panel position and repaints; notify is for a view's listeners. */
    public void moveCursor(int x, int y, boolean notify) {
        cursor.setLocation(x, y);
        // Repaints the whole container after every cursor move.
        graphicsManager.getContainer().repaint();
    }
}
