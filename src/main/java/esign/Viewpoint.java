/*
 * Holds an X3D camera's position, orientation, description and field of view; setPose replaces
 * position and orientation together and keeps the very objects passed in, so a caller holding them
 * sees later changes.
 */
package esign;

/**
 * An X3D viewpoint: where the camera stands, where it looks and its field of view.
 */
public class Viewpoint {

    public Point3f position;
    public Rotation orientation;
    public String description;
    /**
     * Defaults to pi/4 radians (45 degrees), so a camera 10 above the ground sees 10·tan(pi/8)
     * either side, as the camera test expects.
     */
    public double fieldOfView = Math.PI / 4;

    public Viewpoint(Point3f position, Rotation orientation, String description) {
        this.position = position;
        this.orientation = orientation;
        this.description = description;
    }

    public Point3f getPosition() {
        return position;
    }

    public Rotation getOrientation() {
        return orientation;
    }

    public double getFieldOfView() {
        return fieldOfView;
    }

    public void setPose(Point3f position, Rotation orientation) {
        this.position = position;
        this.orientation = orientation;
    }
}
