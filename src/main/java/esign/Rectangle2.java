/*
 * Holds a rectangle as origin and size, with union, containment and intersection tests. When the
 * value changes, applyValue passes its four corners and the new value to updatePoints.
 */
package esign;

/**
 *  Rectangle2 is a property that stores a rectangle and applies the current
 *  value to its corner points.
 *
 */

public final class Rectangle2 extends ValueProperty {

    // Instance Data ---------------------------------------------------------------------
    public double x;
    /**
     * The fields are public, so callers may set them directly instead of calling setRect.
     */
    public double y;
    public double width;
    public double height;

    // Constructors ----------------------------------------------------------------------
    public Rectangle2() {
    }

    public Rectangle2(double x, double y, double width, double height) {
        setRect(x, y, width, height);
    }

    // Public Methods --------------------------------------------------------------------
    public final void setRect(double x, double y, double width, double height) {
        this.x      = x;
        this.y      = y;
        this.width  = width;
        this.height = height;
    }

    public final void copyFrom(Rectangle2 that) {
        this.x      = that.x;
        this.y      = that.y;
        this.width  = that.width;
        this.height = that.height;
    }

    /**
     * Returns the bounding box of both rectangles, even when one is empty. For example, (0,0,2,2)
     * and (3,1,1,4) give x from 0 to 4 and y from 0 to 5, so the result is (0,0,4,5).
     */
    public final Rectangle2 union(Rectangle2 src) {
        Rectangle2 dst = new Rectangle2();
        unionInto(this, src, dst);
        return (dst);
    }

    private static void unionInto(Rectangle2 src1, Rectangle2 src2, Rectangle2 dst) {
        double x1 = Math.min(src1.x, src2.x);
        double x2 = Math.max(src1.x + src1.width, src2.x + src2.width);
        double y1 = Math.min(src1.y, src2.y);
        double y2 = Math.max(src1.y + src1.height, src2.y + src2.height);
        dst.setRect(x1, y1, x2 - x1, y2 - y1);
    }

    public final boolean contains(double x, double y) {
        // The area is half-open: points on the right and bottom edges are outside.
        return (x >= this.x && y >= this.y && x < (this.x + width) && y < (this.y + height));
    }

    public final boolean intersects(double x, double y, double width, double height) {
        // Empty rectangles never intersect, and rectangles that only share an edge do not count as
        // intersecting.
        if (isEmpty() || width <= 0 || height <= 0) {
            return (false);
        }
        return ((x + width) > this.x && (y + height) > this.y &&
                x < (this.x + this.width) && y < (this.y + this.height));
    }

    @Override
    public final String toString() {
        return (getClass().getName() + "[x=" + x + ",y=" + y + ",w=" + width + ",h=" +
                height + "]");
    }

    @Override
    public final void applyValue(double value) {
        // Only a zero width or height skips the update; negative sizes still reach updatePoints.
        if (width != 0 && height != 0) {
            updatePoints(corners(), value);
        }
    }

    // Private Methods -------------------------------------------------------------------
    private boolean isEmpty() {
        return (width <= 0 || height <= 0);
    }

    /**
     * Row 0 holds the x values and row 1 the y values, in the order (x,y), (x,bottom),
     * (right,bottom), (right,y).
     */
    private double[][] corners() {
        double right                  = x + width;
        double bottom                 = y + height;
        double[][] corners            = new double[2][4];
        corners[0]                    = new double[]{x, x, right, right};
        corners[1]                    = new double[]{y, bottom, bottom, y};
        return corners;
    }
}
