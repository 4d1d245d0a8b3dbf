package esign;

/**
 *  VertexArrayProperty holds arrays of x and y coordinates and applies the
 *  current value to them whenever that value changes.
 *
 */

public final class VertexArrayProperty extends ValueProperty {

    // Instance Data ---------------------------------------------------------------------
    private double[] xs;
    private double[] ys;

    // Constructors ----------------------------------------------------------------------
    public VertexArrayProperty() {
        xs = new double[4];
        ys = new double[4];
    }

    // Public Methods --------------------------------------------------------------------
    public final void setCoordinates(double[] xs, double[] ys) {
        // The -1.0 makes the next applyValue differ from the stored value, so the new arrays are
        // updated. A call with exactly -1.0 right after this is still skipped.
        value = -1.0;  // force re-computation if last value is same
        this.xs = xs;
        this.ys = ys;
    }

    @Override
    public final void applyValue(double value) {
        // Repeating the current value does nothing.
        if (this.value != value) {
            this.value = value;
            updateVertices(coordinates(), value);
        }
    }

    // Private Methods -------------------------------------------------------------------
    private double[][] coordinates() {
        double[][] coordinates = new double[2][];
        coordinates[0]         = xs;
        coordinates[1]         = ys;
        return coordinates;
    }
}
