package esign;

/**
 * A polygon in an element's own coordinates: x along its length, y along its width.
 */
public final class PolygonShape {

    /**
     * Empty until set, never null by default.
     */
    public double[] xs = new double[0];
    public double[] ys = new double[0];

    /**
     * Creates a shape from rows of {x, y}.
     */
    public static PolygonShape createShape(double[][] points) {
        PolygonShape shape = new PolygonShape();
        // Each row needs at least two entries; any beyond the second are ignored.
        shape.xs = new double[points.length];
        shape.ys = new double[points.length];
        for (int i = 0; i < points.length; i++) {
            shape.xs[i] = points[i][0];
            shape.ys[i] = points[i][1];
        }
        return shape;
    }

    public final void setPoints(double[] xs, double[] ys) {
        // The arrays are kept as given, so outside changes show in the shape, and deferred values
        // are written into them in place.
        this.xs = xs;
        this.ys = ys;
    }

}
