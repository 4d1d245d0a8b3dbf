package esign;

/**
 * A property holding a value (a scale factor) that it applies to a set of points. The
 * points are given as two rows, the xs and the ys; the scaled points of the last update
 * are kept in points.
 */
public abstract class ValueProperty {

    public double value;
    /** The points of the last update: row 0 the xs, row 1 the ys, scaled by the value. */
    public double[][] points;

    public abstract void applyValue(double value);

    /**
     * A new array is filled and assigned last, so source is left unchanged and points is never
     * half scaled. E.g. xs {1, 2} scaled by 3 give {3, 6}.
     */
    protected final void updatePoints(double[][] source, double value) {
        double[][] scaled = new double[source.length][];
        for (int row = 0; row < source.length; row++) {
            scaled[row] = new double[source[row].length];
            for (int i = 0; i < source[row].length; i++)
                scaled[row][i] = source[row][i] * value;
        }
        points = scaled;
    }

    protected final void updateVertices(double[][] vertices, double value) {
        updatePoints(vertices, value);
    }
}
