package esign;

/**
 * Receives what happens in a plan view that a camera follows.
 */
public interface CameraListener {

    /** Type 2 makes the camera follow the cursor, type 1 places it at the cursor alone. */
    void setMode(CameraEvent event);

    /**
     * The cursor and heading fields hold the new position and direction.
     */
    void setCursor(CameraEvent event);

    void refreshView();

    /** The view's scale and origin changed. */
    void setOverview(CameraEvent event);

    /**
     * size holds the panel's new size.
     */
    void resized(CameraEvent event);

    /** Type 1 pauses sending poses, type 0 resumes. */
    void pause(CameraEvent event);

    void setView(X3DView view);
}
