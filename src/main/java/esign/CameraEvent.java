package esign;

import java.awt.Dimension;

/**
 * What a plan view tells a camera: a mode or pause type, the cursor and its heading, the
 * view's scale and origin, or the panel's size.
 */
public class CameraEvent {

    /**
     * type holds the mode for setMode and the pause state for pause.
     */
    public int type;
    public Vector2 cursor;
    public double heading;
    public double scale;
    public Vector2 origin;
    public Dimension size;
}
