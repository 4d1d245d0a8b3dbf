/*
 * Places the X3D viewpoint from the cursor and scale reported by a 2D view, and draws the camera's
 * visible ground region back into that view's document. View events reach the anonymous listener,
 * which stores the values through the static accessors and then calls updateCamera. In OFF mode
 * the cursor maps linearly to world x and z at a fixed eye height. In SYNC mode recomputeBounds
 * first derives a zoomed focus and extent, and the eye height follows a sine dome. SYNC
 * positioning stays inactive until both an overview event (origin) and a resize event (panel size)
 * have arrived.
 */
package esign;

import com.esign.util.ApplicationConfig;
import com.esign.x3d.X3DBrowser;

import java.awt.Color;
import java.awt.Dimension;

/**
 *  Camera that follows the cursor of a 2D view and places the 3D viewpoint
 *  accordingly.
 *
 *  Also draws an overlay into the document of that view, indicating the
 *  region visible to the camera.
 *
 */

public final class B3DCamera extends Navigator {

    // Constants -------------------------------------------------------------------------
    private static final int SYNC           = 10;
    /**
     * Mode codes matched in updateCamera; the listener maps event type 2 to SYNC and type 1 to
     * OFF.
     */
    private static final int OFF            = 11;
    private static final double ZOOM_DEFAULT = 2.0;

    // Instance Data ---------------------------------------------------------------------
    private int mode;
    /**
     * Base height added above the ground in SYNC mode; it is 0 unless configured.
     */
    private double borderHeight;
    /**
     * Peak extra height of the SYNC sine dome; setOverview recomputes it from domeHeight.
     */
    private double domeAmplitude  = 10.0;
    /**
     * Reference dome height from configuration, scaled into domeAmplitude.
     */
    private double domeHeight     = 10.0;
    private double zoom           = ZOOM_DEFAULT;
    /**
     * Height of the SYNC look-at center above the ground.
     */
    private double centerHeight;
    /**
     * Eye height above groundHeight in OFF mode.
     */
    private double avatarSize;
    private Vector2 cursor        = new Vector2(0, 0); // cursor world space positioning
    /**
     * World position of panel point (0,0), set by setOverview; while it is null, bounds and OFF
     * positioning are skipped.
     */
    private Vector2 origin;
    /**
     * Zoomed world origin of the panel, derived in recomputeBounds; SYNC positioning waits for it.
     */
    private Vector2 focus;                // xz coordinate
    private double heading;               // y-axis rotation

    private double angleDown      = 0.0;
    private double scale          = 1.0;
    /**
     * scale multiplied by zoom, the world units per panel pixel in SYNC mode.
     */
    private double worldScale     = 1.0;
    private double groundHeight;
    /**
     * Offset of the camera from the SYNC center point, fed to computeOrientation.
     */
    private double deltaX, deltaY, deltaZ; // corresponds to last position update
    /**
     * Slots 0 and 1 hold the world x,z of the zoomed region's corner, slots 2 and 3 its width and
     * depth, and slots 4, 5 and 6 hold the center x, the ground height and the center z.
     */
    private double[] bounds       = new double[7];
    private Dimension panelSize;

    /**
     * Set through the listener's setView; setActive, the overlay and syncCursor all dereference
     * it.
     */
    public X3DView view            = null;
    public CameraListener listener;
    private GroundGrid overlay;
    private double[][] transform   = new double[5][3];
    private double[][] projection  = new double[5][3];
    /**
     * Whether the overlay is drawn; updateOverlay does nothing while it is false.
     */
    private boolean active         = false;
    /**
     * Set true by a resize and cleared by the next SYNC overview, after that overview records
     * lastScale.
     */
    private boolean autoScale      = false;
    /**
     * Scale captured at the first SYNC overview after a resize; it is the divisor for
     * domeAmplitude.
     */
    private double lastScale       = 1.0;
    private int[][] viewport;
    private Color overlayColor     = null;
    private boolean focusOnX3D     = false;
    /**
     * When false, updateCamera still updates the center and deltas but does not move the
     * viewpoint.
     */
    private boolean sendUpdates    = true;

    // Constructors ----------------------------------------------------------------------
    public B3DCamera(X3DBrowser browser, NodeContext context) {
        super(browser, context);

        // Each callback writes state through the static accessors and then, where needed,
        // repositions the camera.
        listener = new CameraListener() {
            // Public Methods ............................................................
            @Override
            public final void setMode(CameraEvent event) {
                // The raw event type is stored first, so any type other than 1 or 2 leaves a mode
                // that neither updateCamera branch handles, and the camera stays still.
                B3DCamera.setMode(B3DCamera.this, event.type);
                if (event.type == 2) {
                    B3DCamera.setMode(B3DCamera.this, SYNC);
                }
                else if (event.type == 1) {
                    B3DCamera.setMode(B3DCamera.this, OFF);
                }
                updateCamera();
            }

            @Override
            public final void setCursor(CameraEvent event) {
                    B3DCamera.setCursor(B3DCamera.this, event.cursor);
                    B3DCamera.setHeading(B3DCamera.this, event.heading);
                    updateCamera();
            }

            @Override
            public final void refreshView() {
                refreshOverlay(B3DCamera.this);
                // Redraws the overlay, then republishes the viewpoint with its current position
                // and orientation.
                setViewpoint(new Viewpoint(viewpointNode.getPosition(), viewpointNode.getOrientation(), description));
            }

            @Override
            public final void setOverview(CameraEvent event) {
                B3DCamera.setScale(B3DCamera.this, event.scale);
                B3DCamera.setOrigin(B3DCamera.this, event.origin);
                if (B3DCamera.getMode(B3DCamera.this) == SYNC) {
                    if (B3DCamera.isAutoScale(B3DCamera.this)) {
                        // A zero scale is stored as 1.0 so the division on the next line cannot
                        // divide by zero.
                        B3DCamera.setLastScale(B3DCamera.this, (B3DCamera.getScale(B3DCamera.this) == 0.0) ? 1.0 : B3DCamera.getScale(B3DCamera.this));
                    }
                    B3DCamera.setAutoScale(B3DCamera.this, false);
                    // Dome height tracks the zoom relative to the last resize. For example, with
                    // domeHeight 10 and lastScale 2, a scale of 4 gives amplitude 20; right after
                    // a resize, scale equals lastScale and the amplitude equals domeHeight.
                    B3DCamera.setDomeAmplitude(B3DCamera.this, B3DCamera.getDomeHeight(B3DCamera.this) * B3DCamera.getScale(B3DCamera.this) / B3DCamera.getLastScale(B3DCamera.this));
                }
                // Bounds must be current before the overlay and camera update, because SYNC
                // positioning reads focus and bounds.
                updateBounds(B3DCamera.this);
                refreshOverlay(B3DCamera.this);
                updateCamera();
                if (isFocusOnX3D(B3DCamera.this)) {
                    B3DCamera.this.browser.getComponent().requestFocus();
                }
            }

            @Override
            public final void resized(CameraEvent event) {
                B3DCamera.setPanelSize(B3DCamera.this, event.size);
                // A resize only records the size; bounds stay stale until the next setOverview.
                B3DCamera.setAutoScale(B3DCamera.this, true);
            }

            @Override
            public final void pause(CameraEvent event) {
                // Type 0 resumes viewpoint updates and type 1 pauses them; other types change
                // nothing.
                if(event.type == 0) {
                    B3DCamera.setSendUpdates(B3DCamera.this, true);
                } else if(event.type == 1) {
                    B3DCamera.setSendUpdates(B3DCamera.this, false);
                }
            }

            @Override
            public final void setView(X3DView view) {
                B3DCamera.this.view = view;
            }
        };

        // See if any default values have been specified that should override our defaults
        String sValue = ApplicationConfig.getProperty("B3DCamera.BorderHeight");
        // A value that is not a number makes Double.valueOf throw NumberFormatException out of the
        // constructor.
        if (sValue != null) {
            borderHeight = (Double.valueOf(sValue)).doubleValue();
        }
        sValue = ApplicationConfig.getProperty("B3DCamera.DomeHeight");
        if (sValue != null) {
            domeHeight = (Double.valueOf(sValue)).doubleValue();
        }
        sValue = ApplicationConfig.getProperty("B3DCamera.CenterHeight");
        if (sValue != null) {
            centerHeight = (Double.valueOf(sValue)).doubleValue();
        }
        sValue    = ApplicationConfig.getProperty("B3DCamera.Zoom");
        if (sValue != null) {
            zoom = (Double.valueOf(sValue)).doubleValue();
        }
        sValue    = ApplicationConfig.getProperty("B3DCamera.AvatarSize");
        if (sValue != null) {
            avatarSize = (Double.valueOf(sValue)).doubleValue();
        }
        sValue      = ApplicationConfig.getProperty("B3DCamera.GroundHeight");
        if (sValue != null) {
            groundHeight = (Double.valueOf(sValue)).doubleValue();
        }
        sValue      = ApplicationConfig.getProperty("B3DCamera.AngleDown");
        if (sValue != null) {
            angleDown = (Double.valueOf(sValue)).doubleValue();
        }
        sValue      = ApplicationConfig.getProperty("B3DCamera.focusOnX3DWindow");
        if (sValue != null) {
            // Only the exact spellings "true" and "TRUE" enable focusing; "True" does not.
            if (sValue.equals("true") || sValue.equals("TRUE")) {
                focusOnX3D = true;
            }
        }

        // Assemble viewport matrix
        viewport = Matrices.createViewport(viewpointNode.getFieldOfView(), new Dimension(50,50),
                                                     1.0, projection);
    }

    // Public Methods --------------------------------------------------------------------
    // Activates or deactivates the camera overlay.
    public final void setActive(boolean active) {
        // Deactivating requires view to be set, because the document is reached through it.
        this.active = active;
        if(active) {
            refreshCamera();
        } else {
            Scene document = view.getDocument();
            document.getOverlayLayer().overlay = null; // overlays removed
            document.changed  = true;
            view.getGraphicsManager().getContainer().repaint();
            // Dropping the grid makes updateOverlay create a fresh one on the next activation.
            overlay = null;
        }
    }

    public final void setOverlayColor(Color color) {
        overlayColor = color;
        // A new grid replaces the old one rather than being recolored; it gets points only when
        // updateOverlay next runs.
        if(active) { // kick new color in if we're active
            Scene document = view.getDocument();
            overlay = new GroundGrid(null, document);
            overlay.setLineWidth(0.01);
            overlay.setLineColor(Color.black);
            overlay.setFillColor(overlayColor);
            document.getOverlayLayer().overlay = overlay;
        }
    }

    // Private Methods -------------------------------------------------------------------
    private void recomputeBounds() {
        // Without an origin or a panel size, the previous bounds and focus are kept.
        if(origin == null || panelSize == null) return;

        // Update bounds (expressed as origin, height, and offset)
        bounds[4]  = projectX(scale, origin, panelSize.width / 2.);
        bounds[5]  = groundHeight;
        bounds[6]  = projectY(scale, origin, panelSize.height / 2.);
        // The origin is scaled by zoom about the panel center. For example, with scale 1, origin
        // (0,0), a 100x80 panel and zoom 2, the center is (50,40), focus is (-50,-40) and the
        // extent is 200x160, a region still centered on (50,40).
        double dx  = (1.0 - zoom) * bounds[4];
        double dy  = (1.0 - zoom) * bounds[6];
        worldScale = scale * zoom;
        focus      = new Vector2(zoom * origin.x + dx, zoom * origin.y + dy);
        bounds[0]  = projectX(worldScale, focus, 0);
        bounds[1]  = projectY(worldScale, focus, 0);
        bounds[2]  = worldScale * panelSize.width;
        bounds[3]  = worldScale * panelSize.height;
    }

    /**
     * Maps a panel coordinate to world space as scale * value + origin.
     */
    private static double projectX(double scale, Vector2 origin, double width) {
        return (scale * width + origin.x);
    }

    private static double projectY(double scale, Vector2 origin, double height) {
        return (scale * height + origin.y);
    }

    private Vector2 projectPoint(double scale, Vector2 origin, Vector2 point) {
        return (new Vector2(projectX(scale, origin, point.x), projectY(scale, origin, point.y)));
    }

    // Convert preferred direction vector to normalized rotation values
    private float[] computeOrientation(double x, double y, double z) {
        // y is vertical. cosH is the z share of the horizontal part, 1 when there is no horizontal
        // part, and cosD is the horizontal share of the full length. The signs are passed
        // separately because cosines drop them: (0,-1,1) gives cosH 1, cosD about 0.707, sx 1 and
        // ry -1.
        double len     = x * x + z * z;
        double rx      = Math.sqrt(len);
        double cosH    = rx > 0 ? z / rx : 1.0;
        double cosD    = rx / Math.sqrt(len + y * y);
        double sx      = x < 0 ? -1.0 : 1.0;
        double ry      = y < 0 ? -1.0 : 1.0;
        return (computeRotation(cosH, cosD, sx, ry));
    }

    // Moves the camera to the position for the current mode.
    public final void updateCamera() {
        // When configured, keyboard focus returns to the 3D component on every update.
        if(focusOnX3D) {
            browser.getComponent().requestFocus();
        }
        if (mode == OFF) {
            if (origin == null || cursor == null || viewpointNode == null) return;

            float x = (float) projectX(scale, origin, cursor.x);
            // OFF mode keeps the eye at a constant height, whatever the cursor position.
            float y = (float) (groundHeight + avatarSize);
            float z = (float) projectY(scale, origin, cursor.y);
            // Cosine is even, so the signs of heading and angleDown are passed alongside their
            // cosines.
            double ry = heading < 0 ? -1 : 1;
            double rx = angleDown < 0 ? -1 : 1;
            double h  = Math.cos(heading);
            double ad = Math.cos(angleDown);
            if(sendUpdates) {
                viewpointNode.setPose(new Point3f(x, y, z), new Rotation(computeRotation(h, ad, ry, rx)));
            }
        } else if (mode == SYNC) {
            if (focus == null || cursor == null || viewpointNode == null) return;

            Vector2 p = projectPoint(worldScale, focus, cursor);
            // Both sines are 0 at the region's edges and 1 at its middle, so the height runs from
            // ground + border up to ground + border + domeAmplitude. A cursor outside the region
            // can make a sine negative and drop the camera below the border height.
            double y  = bounds[5] + borderHeight +
                        domeAmplitude * Math.sin(Math.PI * (p.x - bounds[0]) / bounds[2]) *
                        Math.sin(Math.PI * (p.y - bounds[1]) / bounds[3]);
            double x1 = bounds[4];      // center position
            double y1 = bounds[5] + centerHeight;
            double z1 = bounds[6];
            // The center is published even while updates are paused.
            setCenter(new Point3f((float) x1, (float) y1, (float) z1));
            deltaX = p.x - x1;
            deltaY = y - y1;
            deltaZ = p.y - z1;
            if(sendUpdates) {
                viewpointNode.setPose(new Point3f((float) p.x, (float) y, (float) p.y), new Rotation(computeOrientation(deltaX, deltaY, deltaZ)));
            }
        }
    }

    @Override
    public final void refreshCamera() {
        // The order is overlay from the current pose, then the cursor moved to that pose, then the
        // viewpoint republished; this requires view to be set.
        updateOverlay();
        syncCursor();
        setViewpoint(new Viewpoint(viewpointNode.getPosition(), viewpointNode.getOrientation(), description));
    }

    private void updateOverlay() {
        if (active) {
            // Projects the corner rays of the current pose onto a plane, with 0.0 passed as the
            // plane value.
            transform  = Matrices.transformCorners(viewpointNode.getPosition().toArray(), viewpointNode.getOrientation().toArray(), projection);
            double[][] matrix = Matrices.projectOntoPlane(transform, viewport, 0.0);
            Scene document    = view.getDocument();
            if (overlay == null) { // instantiate if we must
                overlay = new GroundGrid(null, document);
                overlay.setLineWidth(0.01);
                overlay.setLineColor(Color.black);
                overlay.setFillColor(overlayColor);
                document.getOverlayLayer().overlay = overlay;
            }
            // With no projected points, the grid keeps its earlier points and no repaint is
            // requested.
            if (matrix[0].length > 0) { // only when there are points to show
                // Kick new overlay in, mark scene as changed, and ask view for repaint
                overlay.setPoints(matrix);
                document.changed = true;
                view.getGraphicsManager().getContainer().repaint();
            }
        }
    }

    // Moves the cursor of the view to the camera position.
    private void syncCursor() {
        // Maps the viewpoint's x,z back to panel pixels. In SYNC mode a scaling by 1/zoom about
        // the panel center is appended: with zoom 2 on a 100x80 panel, theZoom is 0.5 and tx,ty
        // are 25,20. Without a panel size the appended step is the identity.
        Transform newTransform = new Transform(view.getWorldToPanelTransformation());
        double theScale        = (mode == OFF) ? 1.0 : zoom;
        double theZoom         = (panelSize == null) ? 1.0 : 1.0 / theScale;
        double tx =                  // calculate new translation to center zoom
        (panelSize == null) ? 0.0 : (1 - theZoom) * panelSize.width / 2;
        double ty =
        (panelSize == null) ? 0.0 : (1 - theZoom) * panelSize.height / 2;
        newTransform.concatenate(new Transform(theZoom, 0, 0, theZoom, tx, ty));
        Vector2 aPosition = new Vector2(viewpointNode.getPosition().x, viewpointNode.getPosition().z);
        newTransform.transform(aPosition, aPosition);

        // Coordinates are truncated to whole pixels.
        view.moveCursor((int) aPosition.x, (int) aPosition.y, false);
    }

    /**
     * The static accessors below serve the listener; each setter returns the value it assigned.
     */
    public static int setMode(B3DCamera camera, int mode) {
        return camera.mode = mode;
    }

    public static Vector2 setCursor(B3DCamera camera, Vector2 cursor) {
        return camera.cursor = cursor;
    }

    public static double setHeading(B3DCamera camera, double heading) {
        return camera.heading = heading;
    }

    public static void refreshOverlay(B3DCamera camera) {
        camera.updateOverlay();
    }

    public static double setScale(B3DCamera camera, double scale) {
        return camera.scale = scale;
    }

    public static Vector2 setOrigin(B3DCamera camera, Vector2 origin) {
        return camera.origin = origin;
    }

    public static double getDomeHeight(B3DCamera camera) {
        return camera.domeHeight;
    }

    public static boolean isAutoScale(B3DCamera camera) {
        return camera.autoScale;
    }

    public static double setLastScale(B3DCamera camera, double lastScale) {
        return camera.lastScale = lastScale;
    }

    public static double getScale(B3DCamera camera) {
        return camera.scale;
    }

    public static double setDomeAmplitude(B3DCamera camera, double domeAmplitude) {
        return camera.domeAmplitude = domeAmplitude;
    }

    public static double getLastScale(B3DCamera camera) {
        return camera.lastScale;
    }

    public static void updateBounds(B3DCamera camera) {
        camera.recomputeBounds();
    }

    public static boolean isFocusOnX3D(B3DCamera camera) {
        return camera.focusOnX3D;
    }

    public static Dimension setPanelSize(B3DCamera camera, Dimension panelSize) {
        return camera.panelSize = panelSize;
    }

    public static boolean setSendUpdates(B3DCamera camera, boolean sendUpdates) {
        return camera.sendUpdates = sendUpdates;
    }

    public static boolean setAutoScale(B3DCamera camera, boolean autoScale) {
        return camera.autoScale = autoScale;
    }

    public static int getMode(B3DCamera camera) {
        return camera.mode;
    }
}
