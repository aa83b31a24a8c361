/**
 * A 3-D affine transform kept as a 3x4 matrix: x' = M x + t.
 */
public class Tform
{
    private final double[][] m = new double[3][4];

    public Tform()
    {
        identity();
    }

    public void identity()
    {
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 4; c++) m[r][c] = (r == c) ? 1 : 0;
    }

    /**
     * Follows the current transform with a right-handed turn by angle about the axis running from
     * p1 to p2.
     */
    public void rotate(double[] p1, double[] p2, double angle)
    {
        CVector u = new CVector(p2[0] - p1[0], p2[1] - p1[1], p2[2] - p1[2]);
        u.Normalize();
        double x = u.Value(0), y = u.Value(1), z = u.Value(2);
        double c = Math.cos(angle), s = Math.sin(angle), k = 1 - c;
        double[][] r = {
            { c + x * x * k, x * y * k - z * s, x * z * k + y * s },
            { y * x * k + z * s, c + y * y * k, y * z * k - x * s },
            { z * x * k - y * s, z * y * k + x * s, c + z * z * k } };
        double[][] old = new double[3][];
        for (int i = 0; i < 3; i++) old[i] = m[i].clone();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                double sum = 0;
                for (int n = 0; n < 3; n++) sum += r[i][n] * (j == 3 ? old[n][3] - p1[n] : old[n][j]);
                m[i][j] = sum + (j == 3 ? p1[i] : 0);
            }
        }
    }

    /**
     * Writes the transformed src into dst (they may be the same array); a vector is only turned,
     * a point is also moved.
     */
    public void tform_Vector(double[] src, double[] dst, boolean vector)
    {
        double[] out = new double[3];
        for (int i = 0; i < 3; i++)
            out[i] = m[i][0] * src[0] + m[i][1] * src[1] + m[i][2] * src[2] + (vector ? 0 : m[i][3]);
        System.arraycopy(out, 0, dst, 0, 3);
    }
}
