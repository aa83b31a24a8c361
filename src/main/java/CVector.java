/**
 * A 3-D vector over a double[3] that GetSourse hands out live, so Tform can change it in place.
 */
public class CVector
{
    private final double[] v;

    public CVector()
    {
        v = new double[3];
    }

    public CVector(CVector other)
    {
        v = other.v.clone();
    }

    public CVector(double[] values)
    {
        v = new double[] { values[0], values[1], values[2] };
    }

    public CVector(double x, double y, double z)
    {
        v = new double[] { x, y, z };
    }

    public void Add(CVector other)
    {
        for (int i = 0; i < 3; i++) v[i] += other.v[i];
    }

    public void Mult(double factor)
    {
        for (int i = 0; i < 3; i++) v[i] *= factor;
    }

    /**
     * Scales to length 1; a zero vector stays zero.
     */
    public void Normalize()
    {
        double length = Mod();
        if (length != 0) Mult(1.0 / length);
    }

    public double Mod()
    {
        return Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
    }

    /**
     * The angle between the two vectors in radians, 0 to pi; 0 when either is zero.
     */
    public double GetAngle(CVector other)
    {
        double lengths = Mod() * other.Mod();
        if (lengths == 0) return 0;
        double cos = (v[0] * other.v[0] + v[1] * other.v[1] + v[2] * other.v[2]) / lengths;
        return Math.acos(Math.max(-1.0, Math.min(1.0, cos)));
    }

    public void SetZero()
    {
        v[0] = v[1] = v[2] = 0;
    }

    public double Value(int i)
    {
        return v[i];
    }

    public double[] GetSourse()
    {
        return v;
    }
}
