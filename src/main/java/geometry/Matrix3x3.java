/*
 * Holds a 3×3 matrix of doubles in a flat row-major array.
 */
package geometry;

/**
 * 3×3 矩阵，按行存放
 */
public final class Matrix3x3 {

    public final double[] values = new double[9];

    public void setElement(int row, int col, double value) {
        // Row 1, column 2 lands at 1*3+2 = 5; row and col must each be 0 to 2, as no other check
        // is made.
        values[row * 3 + col] = value;
    }
}
