package esign;

import com.esign.x3d.X3DBrowser;

/**
 * Moves the viewpoint of an X3D browser. Orientations turn the default view (along -z)
 * by a heading about the y axis and then by a pitch about the x axis.
 */
public abstract class Navigator {

    public final X3DBrowser browser;
    /** The viewpoint node the navigator moves. */
    protected final Viewpoint viewpointNode;
    protected final String description;
    /** The point the camera turns about. */
    protected Point3f center;

    protected Navigator(X3DBrowser browser, NodeContext context) {
        this.browser = browser;
        this.viewpointNode = context.viewpoint;
        // The description is read only once, here.
        this.description = viewpointNode.description;
    }

    /** Hands the viewpoint to the browser. */
    public void setViewpoint(Viewpoint viewpoint) {
        browser.setViewpoint(viewpoint);
    }

    public void setCenter(Point3f center) {
        this.center = center;
    }

    /**
     * The axis and angle of a heading with cosine cosH and the sign of sx, followed by a
     * pitch with cosine cosD, downwards for a positive ry.
     */
    protected float[] computeRotation(double cosH, double cosD, double sx, double ry) {
        // Cosines are clamped to [-1, 1] so that rounding past 1 cannot make acos return NaN.
        double heading = Math.signum(sx) * Math.acos(Math.max(-1, Math.min(1, cosH)));
        double pitch = -Math.signum(ry) * Math.acos(Math.max(-1, Math.min(1, cosD)));
        double cy = Math.cos(heading / 2), sy = Math.sin(heading / 2);
        double cp = Math.cos(pitch / 2), sp = Math.sin(pitch / 2);
        // This is the quaternion of the heading about y followed by the pitch about x.
        double x = cy * sp, y = sy * cp, z = -sy * sp, w = cy * cp;
        double angle = 2 * Math.acos(Math.max(-1, Math.min(1, w)));
        double s = Math.sqrt(x * x + y * y + z * z);
        // A zero vector part means no turn; returning axis y with angle 0 avoids dividing by zero.
        // For example, cosH 0, sx 1 and cosD 1 give axis (0, 1, 0) and angle pi/2.
        if (s < 1e-9)
            return new float[] { 0f, 1f, 0f, 0f };
        return new float[] { (float) (x / s), (float) (y / s), (float) (z / s), (float) angle };
    }

    public abstract void refreshCamera();
}
