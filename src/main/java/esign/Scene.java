package esign;

import com.esign.xml.Document;

/**
 * A scene: the document of a 2D view, read from the file at url. Its overlay layer
 * holds what is drawn over the scene; changed tells the view to repaint it.
 */
public class Scene extends Document {

    /** The layer drawn over the scene. */
    public static final class OverlayLayer {
        public GroundGrid overlay;
    }

    public String url;
    public boolean changed;
    /**
     * Final and created once, so getOverlayLayer returns the same layer each time; callers set its
     * overlay field.
     */
    private final OverlayLayer overlayLayer = new OverlayLayer();

    public OverlayLayer getOverlayLayer() {
        return overlayLayer;
    }
}
