/**
 * Where a contour meets the path: the path vertex index seg, the meeting point and its distance
 * from the contour's centre.
 */
public class Xpoint
{
    public int seg;
    public CVector point;
    public double dist;

    public Xpoint(int seg, CVector point, double dist)
    {
        this.seg = seg;
        this.point = point;
        this.dist = dist;
    }

    public boolean IsValid()
    {
        return point != null && seg >= 0;
    }
}
