package esign;

/**
 * A point or step in the plane.
 */
public final class Vector2 {

    public double x;
    public double y;

    public Vector2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Copies the coordinates, so later changes to that do not show here.
     */
    public Vector2(Vector2 that) {
        this(that.x, that.y);
    }

    public final String toString() {
        return "(" + x + ", " + y + ")";
    }
}
