package esign;

import java.awt.Dimension;

/**
 * The view pyramid of a camera and its footprint on the ground. A pyramid is five points:
 * the eye, then the corners of the image (top left, top right, bottom right, bottom left)
 * at a distance along the view direction -z.
 */
public final class Matrices {

    private Matrices() {
    }

    /**
     * Fills projection with the pyramid of the field of view for an image of the size, its
     * corners at the distance, and returns the image's corners in pixels, in the same order.
     */
    public static int[][] createViewport(double fieldOfView, Dimension size, double distance, double[][] projection) {
        // Angles are in radians. For a field of view of pi/2, distance 1 and a size of 800 x 600:
        // halfHeight is 1 and halfWidth is 1.333.
        double halfHeight = distance * Math.tan(fieldOfView / 2);
        // This is worked in double, so there is no integer division. A height of 0 makes it
        // infinite.
        double halfWidth = halfHeight * size.width / size.height;
        // projection needs at least five rows, and the first five are replaced.
        projection[0] = new double[] { 0, 0, 0 };
        projection[1] = new double[] { -halfWidth, halfHeight, -distance };
        projection[2] = new double[] { halfWidth, halfHeight, -distance };
        projection[3] = new double[] { halfWidth, -halfHeight, -distance };
        projection[4] = new double[] { -halfWidth, -halfHeight, -distance };
        // Pixel y grows downwards while pyramid y grows upwards, so the top corners pair with y 0.
        return new int[][] { { 0, 0 }, { size.width, 0 }, { size.width, size.height }, { 0, size.height } };
    }

    /** The pyramid turned by the axis-angle orientation and moved to the position. */
    public static double[][] transformCorners(float[] position, float[] orientation, double[][] projection) {
        // The axis must be of unit length. The result is a new array, and projection is left
        // unchanged.
        double x = orientation[0], y = orientation[1], z = orientation[2], a = orientation[3];
        double c = Math.cos(a), s = Math.sin(a), t = 1 - c;
        double[][] r = {
            { t * x * x + c, t * x * y - s * z, t * x * z + s * y },
            { t * x * y + s * z, t * y * y + c, t * y * z - s * x },
            { t * x * z - s * y, t * y * z + s * x, t * z * z + c } };
        double[][] result = new double[projection.length][3];
        for (int i = 0; i < projection.length; i++)
            for (int row = 0; row < 3; row++)
                result[i][row] = position[row] + r[row][0] * projection[i][0] + r[row][1] * projection[i][1] + r[row][2] * projection[i][2];
        return result;
    }

    /**
     * Where the rays from the eye through the viewport's corners meet the plane at height
     * y: row 0 the xs, row 1 the zs. Rays that do not go down to the plane are left out.
     */
    public static double[][] projectOntoPlane(double[][] pyramid, int[][] viewport, double y) {
        double[] eye = pyramid[0];
        double[] xs = new double[viewport.length], zs = new double[viewport.length];
        int count = 0;
        for (int i = 1; i <= viewport.length; i++) {
            double dy = pyramid[i][1] - eye[1];
            double t = (y - eye[1]) / dy;
            // dy >= 0 means the ray does not descend, and t <= 0 means the plane is not ahead of
            // the eye. For an eye at y 10, a corner at y 9 and the plane at 0, t is 10.
            if (dy >= 0 || t <= 0)
                continue;
            xs[count] = eye[0] + t * (pyramid[i][0] - eye[0]);
            zs[count] = eye[2] + t * (pyramid[i][2] - eye[2]);
            count++;
        }
        // The rows are trimmed to the rays kept, so a row may hold fewer than four points, or
        // none.
        return new double[][] { java.util.Arrays.copyOf(xs, count), java.util.Arrays.copyOf(zs, count) };
    }
}
