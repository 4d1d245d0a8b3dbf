package esign;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

/**
 * An affine transform of Vector2 points.
 */
public class Transform extends AffineTransform {

    public Transform(AffineTransform that) {
        super(that);
    }

    public Transform(double m00, double m10, double m01, double m11, double m02, double m12) {
        super(m00, m10, m01, m11, m02, m12);
    }

    /** Appends tx: it acts on the points this transform gives, after it. */
    @Override
    public void concatenate(AffineTransform tx) {
        // preConcatenate makes tx act after this transform, the reverse of AffineTransform's own
        // concatenate.
        super.preConcatenate(tx);
    }

    /** Transforms src into dst, which may be src itself. */
    public void transform(Vector2 src, Vector2 dst) {
        // src is read into a new point before dst is written, so src and dst may be one object.
        Point2D p = transform(new Point2D.Double(src.x, src.y), null);
        dst.x = p.getX();
        dst.y = p.getY();
    }
}
