/**
 * A polyline of dim vertices; last is the index of the last one.
 */
public class PolyLine
{
    public int dim;
    public int last;
    private CVector[] vertices;

    public PolyLine(int n)
    {
        vertices = new CVector[n];
        for (int i = 0; i < n; i++) vertices[i] = new CVector();
        dim = n;
        last = n - 1;
    }

    /**
     * Stores a copy of v as vertex i.
     */
    public void InitValue(CVector v, int i)
    {
        vertices[i] = new CVector(v);
    }

    /**
     * Replaces the vertices with copies of the given ones.
     */
    public void Create(CVector[] v)
    {
        vertices = new CVector[v.length];
        for (int i = 0; i < v.length; i++) vertices[i] = new CVector(v[i]);
        dim = v.length;
        last = dim - 1;
    }

    public CVector[] GetVertices()
    {
        CVector[] copy = new CVector[dim];
        for (int i = 0; i < dim; i++) copy[i] = new CVector(vertices[i]);
        return copy;
    }

    /**
     * Unit tangent at vertex i: toward the next vertex from the previous one, one-sided at the ends.
     */
    public CVector Tng(int i)
    {
        CVector t = Tools.VSubtract(vertices[Math.min(i + 1, last)], vertices[Math.max(i - 1, 0)]);
        t.Normalize();
        return t;
    }

    public CVector CopyValue(int i)
    {
        return new CVector(vertices[i]);
    }
}
