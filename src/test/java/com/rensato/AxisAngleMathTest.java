/*
 * Checks AxisAngleMath.expRotation against known matrices: a quarter turn about z, and two small
 * rotations about x where the first-order form must still match within tolerance.
 */
package com.rensato;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import geometry.AxisAngleMath;
import geometry.Matrix3x3;
import geometry.Vector3;

/** An axis-angle vector becomes its rotation matrix, also through the small-angle series. */
public class AxisAngleMathTest {

    private static double[] rotation(double x, double y, double z) {
        Vector3 axisAngle = new Vector3();
        axisAngle.set(x, y, z);
        Matrix3x3 matrix = new Matrix3x3();
        AxisAngleMath.expRotation(axisAngle, matrix);
        // values is read as a row-major 3x3 array. The expected arrays below assume this order, so
        // a z quarter turn puts -1 at index 1.
        return matrix.values;
    }

    @Test
    public void quarterTurnAndTinyAngle() {
        assertArrayEquals(new double[]{0, -1, 0, 1, 0, 0, 0, 0, 1}, rotation(0, 0, Math.PI / 2), 1e-12);
        // At 1e-5 rad the dropped second-order terms are about 5e-11, which is well inside 1e-9.
        assertArrayEquals(new double[]{1, 0, 0, 0, 1, -1e-5, 0, 1e-5, 1}, rotation(1e-5, 0, 0), 1e-9);
        // At 5e-4 rad, 1 - cos θ is about θ²/2 = 1.25e-7, which still fits the 1e-6 tolerance, so
        // the linear expectation holds.
        assertArrayEquals(new double[]{1, 0, 0, 0, 1, -5e-4, 0, 5e-4, 1}, rotation(5e-4, 0, 0), 1e-6);
    }
}
