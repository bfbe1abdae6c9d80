/*
 * Mutable 3D vector of doubles with public components. Static operations write their result into a
 * caller-supplied destination, and instance methods change the vector in place. perpendicular
 * chains indexOfLargestAbs, setComponent, cross and normalize to get a unit vector at right angles
 * to its input.
 */
package geometry;

public final class Vector3 {
    public double x;
    public double y;
    public double z;

    public static void add(Vector3 v1, Vector3 v2, Vector3 dst) {
        dst.set(v1.x + v2.x, v1.y + v2.y, v1.z + v2.z);
    }

    public static void subtract(Vector3 v1, Vector3 v2, Vector3 dst) {
        dst.set(v1.x - v2.x, v1.y - v2.y, v1.z - v2.z);
    }

    public final void scale(double s) {
        this.x *= s;
        this.y *= s;
        this.z *= s;
    }

    /**
     * Any index other than 0 or 1, including negative or out-of-range values, writes z.
     */
    public final void setComponent(int i, double val) {
        if (i == 0) {
            this.x = val;
        } else if (i == 1) {
            this.y = val;
        } else {
            this.z = val;
        }
    }

    /**
     * Comparisons are strict, so ties go to the later axis: (1,1,0) gives 1 and (2,0,2) gives 2.
     */
    public static int indexOfLargestAbs(Vector3 v) {
        double absX = Math.abs(v.x);
        double absY = Math.abs(v.y);
        double absZ = Math.abs(v.z);
        if (absX > absY) {
            return absX > absZ ? 0 : 2;
        }
        return absY > absZ ? 1 : 2;
    }

    public static void perpendicular(Vector3 src, Vector3 dst) {
        // Chooses the unit axis one step before the dominant one, with x wrapping to z, so it is
        // never the dominant axis and the cross product is nonzero for any nonzero src. Example:
        // (0,0,5) gives the y axis, and the cross product (−5,0,0) normalises to (−1,0,0).
        int baseAxis = indexOfLargestAbs(src) - 1;
        if (baseAxis < 0) {
            baseAxis = 2;
        }
        dst.setZero();
        dst.setComponent(baseAxis, 1.0d);
        // cross reads both operands into locals before calling set, so dst can be both an input
        // and the output here.
        cross(src, dst, dst);
        dst.normalize();
    }

    @Override
    public final String toString() {
        return "{ " + Double.toString(this.x) + ", " + Double.toString(this.y) + ", " + Double.toString(this.z) + " }";
    }

    public static double dot(Vector3 v1, Vector3 v2) {
        return (v1.x * v2.x) + (v1.y * v2.y) + (v1.z * v2.z);
    }

    public static void cross(Vector3 v1, Vector3 v2, Vector3 dst) {
        double cx = (v1.y * v2.z) - (v1.z * v2.y);
        double cy = (v1.z * v2.x) - (v1.x * v2.z);
        double cz = (v1.x * v2.y) - (v1.y * v2.x);
        dst.set(cx, cy, cz);
    }

    public final void setZero() {
        this.x = 0.0d;
        this.y = 0.0d;
        this.z = 0.0d;
    }

    public final void set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final double length() {
        return Math.sqrt((this.x * this.x) + (this.y * this.y) + (this.z * this.z));
    }

    /**
     * A zero vector, such as perpendicular's result for a zero src, is left at (0,0,0) instead of
     * being divided by zero.
     */
    public final void normalize() {
        double length = length();
        if (length != 0.0d) {
            scale(1.0d / length);
        }
    }

    public final void copyFrom(Vector3 v) {
        this.x = v.x;
        this.y = v.y;
        this.z = v.z;
    }
}
