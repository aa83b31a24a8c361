/**
 * Vector helpers and the path spline.
 */
public class Tools
{
    /**
     * Number of ids in a pick, 0 when nothing was picked.
     */
    public static int CheckLenth(int[] ids)
    {
        return ids == null ? 0 : ids.length;
    }

    /**
     * Cross product a x b.
     */
    public static CVector VMult(CVector a, CVector b)
    {
        return new CVector(a.Value(1) * b.Value(2) - a.Value(2) * b.Value(1),
                           a.Value(2) * b.Value(0) - a.Value(0) * b.Value(2),
                           a.Value(0) * b.Value(1) - a.Value(1) * b.Value(0));
    }

    /**
     * Difference a - b.
     */
    public static CVector VSubtract(CVector a, CVector b)
    {
        return new CVector(a.Value(0) - b.Value(0), a.Value(1) - b.Value(1), a.Value(2) - b.Value(2));
    }

    /**
     * A path through all the vertices, each span cut into steps no longer than tol: a Catmull-Rom
     * curve when smooth, straight spans otherwise.
     */
    public static CVector[] MakeSpline(CVector[] v, double tol, boolean smooth)
    {
        java.util.ArrayList<CVector> out = new java.util.ArrayList<CVector>();
        int n = v.length;
        for (int i = 0; i + 1 < n; i++) {
            CVector p0 = v[Math.max(i - 1, 0)], p1 = v[i], p2 = v[i + 1], p3 = v[Math.min(i + 2, n - 1)];
            int steps = Math.max(1, (int) Math.ceil(VSubtract(p2, p1).Mod() / tol));
            for (int k = 0; k < steps; k++) {
                double t = (double) k / steps;
                double[] p = new double[3];
                for (int c = 0; c < 3; c++) {
                    double a = p1.Value(c), b = p2.Value(c);
                    p[c] = smooth ? 0.5 * (2 * a + (b - p0.Value(c)) * t
                            + (2 * p0.Value(c) - 5 * a + 4 * b - p3.Value(c)) * t * t
                            + (3 * a - p0.Value(c) - 3 * b + p3.Value(c)) * t * t * t)
                        : a + (b - a) * t;
                }
                out.add(new CVector(p));
            }
        }
        if (n > 0) out.add(new CVector(v[n - 1]));
        return out.toArray(new CVector[0]);
    }
}
