/*
 * Builds ShapeSurface directly on the loaded drawing, without any dialogs. It checks the error
 * codes, the number of objects DrawSurface writes, and how Shape.Recreate renumbers a ring. Each
 * test reloads the drawing, so the points moved by the first test do not carry over.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SurfaceTest
{
    @Test
    void contourOffThePathIsAnIntersectionError() throws Exception
    {
        bCAD.load("../examples/drawing.txt");
        // Adding 500 to every x of object 3 puts that contour out of reach of the path, so the
        // surface reports error 7. DrawSurface then returns early and drawed_objects stays null.
        for (int i = 0; i < bCAD.drawing.get(3).points.length; i += 3) bCAD.drawing.get(3).points[i] += 500;
        ShapeSurface s = new ShapeSurface(1L, new int[] { 2, 3 }, new int[] { 1 }, 0.1, 20, 10, 1, 0, 0.1, 0, 0, 0, 0);
        assertEquals(7, s.error);
        s.DrawSurface();
        assertNull(s.drawed_objects);
    }

    @Test
    void noContourIsTooFew() throws Exception
    {
        bCAD.load("../examples/drawing.txt");
        ShapeSurface s = new ShapeSurface(1L, new int[0], new int[] { 1 }, 0.1, 20, 10, 1, 0, 0.1, 0, 0, 0, 0);
        // With no contour picked, the surface gets the too-few error, here 10.
        assertEquals(10, s.error);
    }

    @Test
    void oneContourClosesWithACopyAtThePathEnd() throws Exception
    {
        bCAD.load("../examples/drawing.txt");
        ShapeSurface s = new ShapeSurface(1L, new int[] { 2 }, new int[] { 1 }, 0.1, 8, 5, 2, 0, 0.1, 0, 1, 0, 0);
        s.CreateNet();
        s.DrawSurface();
        assertEquals(0, s.error);
        assertEquals(5, s.drawed_objects.length);
        double[] last = bCAD.drawing.get(s.drawed_objects[4]).points;
        // The last drawn object's first point must lie within 1.5 of z 100, where the closing copy
        // sits at the path end.
        assertEquals(100, last[2], 1.5);
        // with two contours the closing copy takes the spare last slot
        ShapeSurface two = new ShapeSurface(1L, new int[] { 2, 3 }, new int[] { 1 }, 0.1, 8, 5, 2, 0, 0.1, 0, 1, 0, 0);
        two.CreateNet();
        assertEquals(0, two.error);
    }

    @Test
    void multiplicityFactorThinsColumnsButKeepsTheLast() throws Exception
    {
        bCAD.load("../examples/drawing.txt");
        ShapeSurface s = new ShapeSurface(1L, new int[] { 2, 4 }, new int[] { 1 }, 0.1, 8, 5, 3, 0, 0.1, 0, 0, 4, 0);
        s.CreateNet();
        s.DrawSurface();
        // columns 0, 4, 8 of the 9 (8 points and the closing one), each a line along the 5 rows
        assertEquals(3, s.drawed_objects.length);
        assertEquals(15, bCAD.drawing.get(s.drawed_objects[0]).points.length);
    }

    @Test
    void recreateRenumbersTheRingBackwardsFromStart()
    {
        CVector[] ring = new CVector[5];
        for (int i = 0; i < 4; i++) ring[i] = new CVector(Math.cos(i * Math.PI / 2), Math.sin(i * Math.PI / 2), 0);
        ring[4] = new CVector(ring[0]);
        Shape sh = new Shape(ring);
        // The ring is four unit points at 0, 90, 180 and 270 degrees, with its centre at the
        // origin. Starting at index 1 and running backwards gives the order 1, 0, 3, 2, and slot 4
        // repeats point 1.
        sh.Recreate(1, -1);
        assertEquals(1, sh.PointWCS(0).Value(1), 1e-9);
        assertEquals(1, sh.PointWCS(1).Value(0), 1e-9);
        assertEquals(-1, sh.PointWCS(2).Value(1), 1e-9);
        assertEquals(1, sh.PointWCS(4).Value(1), 1e-9);
    }
}
