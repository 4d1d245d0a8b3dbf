/*
 * Holds a mutable 3D point whose public coordinates can be read back as a fresh array.
 */
package esign;

/**
 * A point in 3D space.
 */
public final class Point3f {

    public float x, y, z;

    public Point3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float[] toArray() {
        return new float[] { x, y, z };
    }
}
