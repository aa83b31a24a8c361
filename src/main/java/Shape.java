/**
 * One contour of the surface. Its points are kept relative to center, nrm is its plane's unit
 * normal and bp is where the path crosses that plane (invalid until Intersect finds it).
 */
public class Shape
{
    public PolyLine contour;
    public Xpoint bp = new Xpoint(-1, null, 0.0);
    public CVector nrm;
    public CVector center;

    /**
     * The contour from its closed ring of vertices (the last repeating the first); the centre is
     * the mean of the ring's distinct points.
     */
    public Shape(CVector[] vertices)
    {
        int n = vertices.length;
        int distinct = (n > 1 && Tools.VSubtract(vertices[n - 1], vertices[0]).Mod() == 0) ? n - 1 : n;
        center = new CVector();
        for (int i = 0; i < distinct; i++) center.Add(vertices[i]);
        center.Mult(1.0 / distinct);
        contour = new PolyLine(n);
        // Newell's normal of the closed contour.
        nrm = new CVector();
        for (int i = 0; i < n; i++) {
            CVector a = vertices[i], b = vertices[(i + 1) % n];
            nrm.Add(new CVector((a.Value(1) - b.Value(1)) * (a.Value(2) + b.Value(2)),
                                (a.Value(2) - b.Value(2)) * (a.Value(0) + b.Value(0)),
                                (a.Value(0) - b.Value(0)) * (a.Value(1) + b.Value(1))));
            contour.InitValue(Tools.VSubtract(a, center), i);
        }
        nrm.Normalize();
    }

    public Shape(Shape other)
    {
        contour = new PolyLine(0);
        contour.Create(other.contour.GetVertices());
        bp = new Xpoint(other.bp.seg, other.bp.point == null ? null : new CVector(other.bp.point),
                        other.bp.dist);
        nrm = new CVector(other.nrm);
        center = new CVector(other.center);
    }

    /**
     * Finds where the path crosses the contour's plane within the contour's reach (its largest
     * radius plus tol), taking the crossing nearest the centre. bp.seg is the path vertex nearer
     * the plane; bp stays invalid when no crossing is in reach.
     */
    public void Intersect(PolyLine path, double tol)
    {
        double reach = 0;
        for (int j = 0; j < contour.dim; j++) reach = Math.max(reach, contour.CopyValue(j).Mod());
        reach += tol;
        bp = new Xpoint(-1, null, 0.0);
        for (int k = 0; k < path.last; k++) {
            CVector a = path.CopyValue(k), b = path.CopyValue(k + 1);
            double da = Distance(a), db = Distance(b);
            if (da * db > 0 && Math.min(Math.abs(da), Math.abs(db)) > tol) continue;
            double t = (da == db) ? 0 : Math.max(0, Math.min(1, da / (da - db)));
            CVector x = Tools.VSubtract(b, a);
            x.Mult(t);
            x.Add(a);
            double dist = Tools.VSubtract(x, center).Mod();
            if (dist <= reach && (!bp.IsValid() || dist < bp.dist))
                bp = new Xpoint(Math.abs(da) <= Math.abs(db) ? k : k + 1, x, dist);
        }
    }

    private double Distance(CVector p)
    {
        CVector d = Tools.VSubtract(p, center);
        return d.Value(0) * nrm.Value(0) + d.Value(1) * nrm.Value(1) + d.Value(2) * nrm.Value(2);
    }

    public int Seg()
    {
        return bp.seg;
    }

    /**
     * Point j relative to the centre.
     */
    public CVector Point(int j)
    {
        return contour.CopyValue(j);
    }

    /**
     * Point j in the drawing's coordinates.
     */
    public CVector PointWCS(int j)
    {
        CVector p = contour.CopyValue(j);
        p.Add(center);
        return p;
    }

    /**
     * Turns the points and the normal about an axis through the centre, the turn being that of
     * Tform.rotate from axis to the origin; with wcs the centre itself turns about the origin too.
     */
    public void Rotate(CVector axis, double angle, boolean wcs)
    {
        Tform tf = new Tform();
        tf.rotate(axis.GetSourse(), new double[3], angle);
        for (int j = 0; j < contour.dim; j++) {
            CVector p = contour.CopyValue(j);
            tf.tform_Vector(p.GetSourse(), p.GetSourse(), false);
            contour.InitValue(p, j);
        }
        tf.tform_Vector(nrm.GetSourse(), nrm.GetSourse(), true);
        if (wcs) tf.tform_Vector(center.GetSourse(), center.GetSourse(), false);
    }

    /**
     * Renumbers the ring to start at point start and run in direction dir (+1 or -1); the last
     * point repeats the first, as PointsControl's wrap-around expects.
     */
    public void Recreate(int start, int dir)
    {
        CVector[] old = contour.GetVertices();
        int m = old.length - 1;
        for (int k = 0; k < m; k++) contour.InitValue(old[((start + dir * k) % m + m) % m], k);
        contour.InitValue(contour.CopyValue(0), m);
    }
}
