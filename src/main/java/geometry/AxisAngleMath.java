/*
 * Converts an axis-angle vector, whose direction is the rotation axis and whose length is the
 * angle in radians, into a 3x3 rotation matrix. expRotation computes two coefficients from the
 * squared length and passes them to fillRotationMatrix, which writes all nine entries of the
 * caller's matrix. The class also holds public static scratch vectors and matrices that any caller
 * can read and overwrite.
 */
package geometry;

public final class AxisAngleMath {
    /**
     * Public static mutable instances, so every caller on every thread reads and overwrites the
     * same objects.
     */
    public static Vector3 scratchVectorA = new Vector3();
    public static Vector3 scratchVectorB = new Vector3();
    public static Vector3 scratchVectorC = new Vector3();
    public static Vector3 scratchVectorD = new Vector3();
    public static Vector3 scratchVectorE = new Vector3();
    public static Matrix3x3 scratchMatrixA = new Matrix3x3();
    public static Matrix3x3 scratchMatrixB = new Matrix3x3();
    public static Vector3 scratchVectorF = new Vector3();
    public static Vector3 scratchVectorG = new Vector3();

    /**
     * Rodrigues' formula: mat = I + s * K + cosA * K^2, where K is the cross-product matrix of v.
     */
    public static void fillRotationMatrix(Vector3 v, double s, double cosA, Matrix3x3 mat) {
        // Writes the formula entry by entry without building K: since K² = v·vᵀ − |v|²·I, each
        // diagonal entry is 1 minus cosA times the other two squared components. Every entry is
        // overwritten, so mat's previous contents don't matter, and v need not be a unit vector.
        double vX = v.x;
        double vY = v.y;
        double vZ = v.z;
        double d3 = vX * vX;
        double d4 = vY * vY;
        double d5 = vZ * vZ;
        mat.setElement(0, 0, 1.0d - ((d4 + d5) * cosA));
        mat.setElement(1, 1, 1.0d - ((d5 + d3) * cosA));
        mat.setElement(2, 2, 1.0d - ((d3 + d4) * cosA));
        // Each mirrored off-diagonal pair shares a cosA product term and differs only in the sign
        // of its s term, which is the antisymmetric K part.
        double d6 = vZ * s;
        double d7 = vX * vY * cosA;
        mat.setElement(0, 1, d7 - d6);
        mat.setElement(1, 0, d7 + d6);
        double d8 = vY * s;
        double d9 = vX * vZ * cosA;
        mat.setElement(0, 2, d9 + d8);
        mat.setElement(2, 0, d9 - d8);
        double d10 = vX * s;
        double d11 = vY * vZ * cosA;
        mat.setElement(1, 2, d11 - d10);
        mat.setElement(2, 1, d11 + d10);
    }

    /**
     * Builds the rotation matrix of an axis-angle vector, using series expansions for small angles.
     */
    public static void expRotation(Vector3 axisAngle, Matrix3x3 rot) {
        double cosA;
        double s;
        // d is the squared angle, so the thresholds 1e-8 and 1e-6 correspond to angles of 1e-4 and
        // 1e-3 radians.
        double d = Vector3.dot(axisAngle, axisAngle);
        double norm = Math.sqrt(d);
        // Near zero, short polynomials in d replace sin(θ)/θ and (1−cos θ)/θ², so the code never
        // divides by a tiny norm. cosA is held at 0.5, the limit of (1−cos θ)/θ².
        if (d < 1.0E-8d) {
            double d2 = d * 0.1666666716337204d;
            cosA = 0.5d;
            s = 1.0d - d2;
        } else if (d < 1.0E-6d) {
            cosA = 0.5d - (0.0416666679084301d * d);
            double d3 = d * 0.1666666716337204d;
            s = 1.0d - (d3 * (1.0d - d3));
        } else {
            // Example: axisAngle (0,0,π/2) gives norm 1.5708, s ≈ 0.6366 and cosA ≈ 0.4053,
            // producing rows (0,−1,0), (1,0,0), (0,0,1).
            double dinv = 1.0d / norm;
            double dinv2 = dinv * dinv;
            s = dinv * Math.sin(norm);
            double d4 = (1.0d - Math.cos(norm)) * dinv2;
            cosA = d4;
        }
        // The unnormalised vector is passed, so K carries the angle and the coefficients above are
        // already divided by θ and θ².
        fillRotationMatrix(axisAngle, s, cosA, rot);
    }
}
