package esign;

/**
 * A rotation as an axis (x, y, z) and an angle in radians, as X3D gives orientations.
 */
public final class Rotation {

    private final float[] axisAngle;

    public Rotation(float[] axisAngle) {
        // Copied in and out, so no caller shares the array; a null array throws.
        this.axisAngle = axisAngle.clone();
    }

    public float[] toArray() {
        return axisAngle.clone();
    }
}
