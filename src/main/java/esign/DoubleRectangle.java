package esign;

import java.awt.geom.Rectangle2D;

/**
 * A rectangle in double precision.
 */
public class DoubleRectangle extends Rectangle2D.Double {
}
