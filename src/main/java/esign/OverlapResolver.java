package esign;

import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.util.ArrayList;

/**
 * Lays the elements of a pattern along their steps p1 and p2 inside a shape and finds
 * the tiles that overlap an element. Overlaps of no area (tiles that only touch, up to
 * rounding) are resolved, and so are overlaps with a tailored tile, which is cut to fit
 * the tile it lies on; any other overlap stays.
 */
public final class OverlapResolver {

    /** Overlaps up to this area count as touching. */
    private static final double TOLERANCE = 1e-9;

    /** A tile of element `element` at step (i, j) that overlaps by `area`. */
    public static final class Overlap {
        /**
         * i and j are the multiples of p1 and p2 that place the tile.
         */
        public final int element, i, j;
        public final double area;
        /** Whether either of the two tiles is tailored, i.e. cut to fit the other. */
        public final boolean tailored;

        Overlap(int element, int i, int j, double area, boolean tailored) {
            this.element = element;
            this.i = i;
            this.j = j;
            this.area = area;
            this.tailored = tailored;
        }
    }

    private final ValidationContext context;
    private final ExpressionEvaluator evaluator;
    private PolygonShape shape;

    /**
     * The context gets a message for each overlap that stays; it may be null.
     */
    public OverlapResolver(ValidationContext context, ExpressionEvaluator evaluator) {
        // With a null context, overlaps are still found but no message is sent.
        this.context = context;
        this.evaluator = evaluator;
    }

    public final void setShape(PolygonShape shape) {
        this.shape = shape;
        // The evaluator gets the same shape, so its contains test and the bounds here agree. Set
        // the shape before calling collectOverlaps.
        evaluator.shape = shape;
    }

    /**
     * The tiles of the pattern's elements, laid inside the shape, that overlap the tile of
     * element index at its origin, which has the given size.
     */
    public final ArrayList collectOverlaps(PatternDefinition pattern, PatternElement element, ElementList.Size size, int index) {
        double angle = evaluator.referenceAngle();
        Area base = new Area(tile(element, size.length, size.width, element.origin.x, element.origin.y, angle));
        double[] box = bounds(shape);
        ArrayList overlaps = new ArrayList();
        for (int k = 0; k < pattern.elementCount(); k++) {
            PatternElement other = k == index ? element : pattern.element(k);
            // For element index, the given size replaces the element's own length and width,
            // matching the base tile.
            double length = k == index ? size.length : other.length();
            double width = k == index ? size.width : other.width();
            // Steps are searched over the shape's box, widened by the tile's larger side.
            int[] range = latticeRange(other, box, Math.max(length, width));
            for (int i = range[0]; i <= range[1]; i++) {
                for (int j = range[2]; j <= range[3]; j++) {
                    // The base tile itself is not an overlap.
                    if (k == index && i == 0 && j == 0)
                        continue;
                    double x = other.origin.x + i * other.p1.x + j * other.p2.x;
                    double y = other.origin.y + i * other.p1.y + j * other.p2.y;
                    // Steps are laid out in the pattern's frame; turning by the reference angle
                    // brings the origin into the shape's frame. Only tiles whose origin lies
                    // inside the shape count.
                    double[] at = rotate(x, y, angle);
                    if (!evaluator.contains(at[0], at[1]))
                        continue;
                    Area area = new Area(tile(other, length, width, x, y, angle));
                    area.intersect(base);
                    if (!area.isEmpty())
                        overlaps.add(new Overlap(k, i, j, area(area), element.tailored || other.tailored));
                }
            }
        }
        return overlaps;
    }

    /**
     * Drops the overlaps that only touch or that a tailored tile is cut to fit, and
     * answers whether none is left.
     */
    public final boolean resolveAll(ArrayList[] overlaps) {
        boolean resolved = true;
        for (int index = 0; index < overlaps.length; index++) {
            // Walks backwards so that removing entry n does not shift the entries still to visit.
            for (int n = overlaps[index].size() - 1; n >= 0; n--) {
                Overlap overlap = (Overlap) overlaps[index].get(n);
                if (overlap.area <= TOLERANCE || overlap.tailored) {
                    overlaps[index].remove(n);
                    continue;
                }
                resolved = false;
                // Entries are still visited after one fails, so every remaining overlap gets a
                // message.
                if (context != null)
                    context.add(0, "Element " + index + " overlaps element " + overlap.element
                            + " at step (" + overlap.i + ", " + overlap.j + ")");
            }
        }
        return resolved;
    }

    //{{{ geometry shared with PatternRenderer

    /**
     * The outline of an element of the given size whose origin is at (x, y): its shape or
     * its length x width rectangle, mirrored end for end within its own extent when it is mirrored, turned
     * by its rotation about its origin, and the whole turned by angle about (0, 0).
     */
    static Path2D tile(PatternElement element, double length, double width, double x, double y, double angle) {
        // When the element has a shape, it gives the outline and length and width go unused.
        // Otherwise the outline is the rectangle from (0, 0) to (length, width).
        double[] xs = element.shape != null ? element.shape.xs : new double[] { 0., 0., length, length };
        double[] ys = element.shape != null ? element.shape.ys : new double[] { 0., width, width, 0. };
        double left = Double.MAX_VALUE, right = -Double.MAX_VALUE;
        for (double value : xs) {
            left = Math.min(left, value);
            right = Math.max(right, value);
        }
        Path2D.Double path = new Path2D.Double();
        for (int n = 0; n < xs.length; n++) {
            // Mirrored about the middle of its own x extent: for xs from 0 to 4, x 1 becomes 3.
            double px = element.mirrored ? left + right - xs[n] : xs[n];
            if (n == 0)
                path.moveTo(px, ys[n]);
            else
                path.lineTo(px, ys[n]);
        }
        path.closePath();
        // The transforms apply right to left: first a turn by minus the element's rotation about
        // its origin, then a move to (x, y), then a turn by angle about (0, 0).
        AffineTransform transform = AffineTransform.getRotateInstance(angle);
        transform.translate(x, y);
        transform.rotate(-element.rotation);
        path.transform(transform);
        return path;
    }

    /**
     * The steps {iMin, iMax, jMin, jMax} whose tiles can reach the box {x0, y0, x1, y1}
     * widened by margin; only step 0 when p1 and p2 do not span the plane.
     */
    static int[] latticeRange(PatternElement element, double[] box, double margin) {
        Vector2 a = element.p1, b = element.p2;
        double det = a.x * b.y - a.y * b.x;
        // When p1 and p2 are parallel or zero, there is no lattice to search.
        if (Math.abs(det) < 1e-12)
            return new int[] { 0, 0, 0, 0 };
        double iMin = Double.MAX_VALUE, iMax = -Double.MAX_VALUE, jMin = Double.MAX_VALUE, jMax = -Double.MAX_VALUE;
        for (int c = 0; c < 4; c++) {
            double px = (c % 2 == 0 ? box[0] - margin : box[2] + margin) - element.origin.x;
            double py = (c < 2 ? box[1] - margin : box[3] + margin) - element.origin.y;
            // This solves origin + i p1 + j p2 = corner by Cramer's rule. The map is affine, so
            // the extremes lie at the box's corners. For p1 (1, 0), p2 (0, 1), origin 0, box 0..3
            // and margin 0, the result is {0, 3, 0, 3}.
            double i = (px * b.y - py * b.x) / det;
            double j = (a.x * py - a.y * px) / det;
            iMin = Math.min(iMin, i);
            iMax = Math.max(iMax, i);
            jMin = Math.min(jMin, j);
            jMax = Math.max(jMax, j);
        }
        // Floor and ceil widen the range to whole steps, so tiles at the edge are kept.
        return new int[] { (int) Math.floor(iMin), (int) Math.ceil(iMax), (int) Math.floor(jMin), (int) Math.ceil(jMax) };
    }

    private static double[] bounds(PolygonShape shape) {
        // The box starts inverted so that the first point sets every side.
        double[] box = { Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE };
        for (int n = 0; n < shape.xs.length; n++) {
            box[0] = Math.min(box[0], shape.xs[n]);
            box[1] = Math.min(box[1], shape.ys[n]);
            box[2] = Math.max(box[2], shape.xs[n]);
            box[3] = Math.max(box[3], shape.ys[n]);
        }
        return box;
    }

    private static double[] rotate(double x, double y, double angle) {
        double cos = Math.cos(angle), sin = Math.sin(angle);
        return new double[] { x * cos - y * sin, x * sin + y * cos };
    }

    /**
     * This is the shoelace sum over each closed subpath of the flattened outline, each subpath
     * adding its absolute area. For the unit square, the sum is 0 + 1 + 1 + 0 = 2, giving area 1.
     */
    private static double area(Area area) {
        double total = 0., sum = 0., startX = 0., startY = 0., lastX = 0., lastY = 0.;
        double[] c = new double[6];
        for (PathIterator it = area.getPathIterator(null, 1e-6); !it.isDone(); it.next()) {
            int type = it.currentSegment(c);
            if (type == PathIterator.SEG_MOVETO) {
                sum = 0.;
                startX = lastX = c[0];
                startY = lastY = c[1];
            } else if (type == PathIterator.SEG_LINETO) {
                sum += lastX * c[1] - c[0] * lastY;
                lastX = c[0];
                lastY = c[1];
            } else if (type == PathIterator.SEG_CLOSE) {
                sum += lastX * startY - startX * lastY;
                total += Math.abs(sum) / 2.;
                sum = 0.;
            }
        }
        return total;
    }

    //}}}
}
