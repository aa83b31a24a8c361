import java.util.ArrayList;

/**
 * A surface net built from contours (objects) along sliders. Init reads the picked objects from
 * the drawing, DrawSurface writes net back as draw_type says: 1 a mesh, 2 a polyline for each
 * row, 3 a polyline for each column. Rows follow the path and are thinned by sld_mult_factor,
 * columns follow the contours and are thinned by obj_mult_factor; the last row and column are
 * always drawn.
 */
public class CSurface extends BaseSurface
{
    public int obj_mult_factor, sld_mult_factor;
    /**
     * Kind of net the subclass builds; ShapeSurface sets 2.
     */
    public int surface_type;
    public int draw_type;
    public PolyLine[] o_lines, s_lines, net;
    public int obj_count, sld_count;
    /**
     * Points on each contour, and rows of the net along the path.
     */
    public int obj_dim, sld_dim;

    public CSurface(int obj_mult_factor, int sld_mult_factor, int draw_type)
    {
        this.obj_mult_factor = obj_mult_factor;
        this.sld_mult_factor = sld_mult_factor;
        this.draw_type = draw_type;
    }

    /**
     * Reads the objects as closed contours resampled to objDim points, the first repeated at the
     * end, and the sliders as they are (closed when closed_sliders), with sldDim rows for the net.
     * No more than min_objects objects or min_sliders sliders sets few_error; a slider too short
     * for a spline sets error 6.
     * tolerance is not used here: ShapeSurface intersects with its own.
     */
    public void Init(long ctxt, int[] objIds, int[] sldIds, double tolerance, double objDim,
                     double sldDim, boolean closed_sliders, int few_error, int min_objects,
                     int min_sliders)
    {
        this.ctxt = ctxt;
        obj_dim = (int) objDim;
        sld_dim = (int) sldDim;
        o_lines = Read(objIds, true);
        for (int i = 0; i < o_lines.length; i++) o_lines[i].Create(Resample(o_lines[i].GetVertices()));
        s_lines = Read(sldIds, closed_sliders);
        obj_count = o_lines.length;
        sld_count = s_lines.length;
        if (obj_count <= min_objects || sld_count <= min_sliders) error = few_error;
        else if (s_lines[0].dim < 2) error = 6;
    }

    /**
     * The points of each object found in the drawing, closed by repeating the first when closed.
     */
    private PolyLine[] Read(int[] ids, boolean closed)
    {
        ArrayList<PolyLine> lines = new ArrayList<PolyLine>();
        for (int i = 0; i < Tools.CheckLenth(ids); i++) {
            double[] xyz = bCAD.getObjectPoints(ctxt, ids[i]);
            if (xyz == null || xyz.length < 3) continue;
            int n = xyz.length / 3;
            CVector[] v = new CVector[closed ? n + 1 : n];
            for (int k = 0; k < n; k++) v[k] = new CVector(xyz[3 * k], xyz[3 * k + 1], xyz[3 * k + 2]);
            if (closed) v[n] = new CVector(v[0]);
            PolyLine line = new PolyLine(0);
            line.Create(v);
            lines.add(line);
        }
        return lines.toArray(new PolyLine[0]);
    }

    /**
     * obj_dim points spaced evenly along the closed polyline v (whose last point is its first),
     * starting at its first point, and that point again to close them.
     */
    private CVector[] Resample(CVector[] v)
    {
        double[] at = new double[v.length];
        for (int k = 1; k < v.length; k++) at[k] = at[k - 1] + Tools.VSubtract(v[k], v[k - 1]).Mod();
        CVector[] out = new CVector[obj_dim + 1];
        int k = 0;
        for (int j = 0; j < obj_dim; j++) {
            double s = at[v.length - 1] * j / obj_dim;
            while (k < v.length - 2 && at[k + 1] <= s) k++;
            double span = at[k + 1] - at[k];
            CVector p = Tools.VSubtract(v[k + 1], v[k]);
            p.Mult(span == 0 ? 0 : (s - at[k]) / span);
            p.Add(v[k]);
            out[j] = p;
        }
        out[obj_dim] = new CVector(out[0]);
        return out;
    }

    public void SetIntersectionError()
    {
        error = 7;
    }

    /**
     * Draws net (nothing after an error) and keeps the new ids in drawed_objects.
     */
    public void DrawSurface()
    {
        if (error != 0 || net == null) return;
        int rows = net.length, cols = net[0].dim;
        int[] r = Picks(rows, sld_mult_factor), c = Picks(cols, obj_mult_factor);
        ArrayList<Integer> ids = new ArrayList<Integer>();
        if (draw_type == 1) {
            double[] xyz = new double[r.length * c.length * 3];
            int n = 0;
            for (int i : r)
                for (int j : c)
                    for (int d = 0; d < 3; d++) xyz[n++] = net[i].CopyValue(j).Value(d);
            ids.add(bCAD.createMesh(ctxt, xyz, r.length, c.length));
        } else {
            int[] lines = (draw_type == 3) ? c : r, along = (draw_type == 3) ? r : c;
            for (int line : lines) {
                double[] xyz = new double[along.length * 3];
                for (int k = 0; k < along.length; k++) {
                    CVector p = (draw_type == 3) ? net[along[k]].CopyValue(line) : net[line].CopyValue(along[k]);
                    for (int d = 0; d < 3; d++) xyz[3 * k + d] = p.Value(d);
                }
                ids.add(bCAD.createPolyline(ctxt, xyz));
            }
        }
        drawed_objects = new int[ids.size()];
        for (int k = 0; k < drawed_objects.length; k++) drawed_objects[k] = ids.get(k);
    }

    /**
     * Indices 0, factor, 2 factor ... below count, and the last; a factor under 2 keeps them all.
     */
    private static int[] Picks(int count, int factor)
    {
        int step = Math.max(1, factor);
        int n = (count - 1 + step - 1) / step + 1;
        int[] picks = new int[n];
        for (int k = 0; k < n - 1; k++) picks[k] = k * step;
        picks[n - 1] = count - 1;
        return picks;
    }
}
