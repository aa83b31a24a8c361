/*
 * Runs the applet end to end on a loaded drawing and drives its Swing dialogs from the test
 * thread, then checks the mesh it leaves. bcadmain blocks while a dialog is open, so it runs on
 * its own thread. Each pass of the loop presses OK in every showing window on the event thread,
 * then waits up to 300 ms for the applet to finish. A second test checks that typed tolerance text
 * sets the spinners.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.BufferedReader;
import java.io.StringReader;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

class ShapeMorpherTest
{
    /** Picks 1 as the path and 2, 3, 4 as contours, then presses OK in every dialog that opens. */
    @Test
    void sweepsContoursAlongPathIntoMesh() throws Exception
    {
        // Without an ini file the applet starts from its default settings, so the counts checked
        // below do not depend on an earlier run.
        new java.io.File("ShapeMorpher.ini").delete();
        bCAD.load("../examples/drawing.txt");
        // The blank last line carries no id, so pickObject returns null for it, which ends the
        // picking.
        bCAD.input = new BufferedReader(new StringReader("1\n2\n3\n4\n\n"));
        Thread applet = new Thread(() -> new ShapeMorpher().bcadmain(1L));
        applet.start();
        while (applet.isAlive()) {
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w.isShowing()) {
                        // while PointsControl is open, its previous-contour box sits on the last contour (z 90, corner 3 below)
                        for (bCAD.Obj o : bCAD.drawing.values())
                            if ("box".equals(o.kind) && o.color == 0) assertEquals(87, o.points[2], 1e-6);
                        // Every showing window is cast to JFrame, so a window of another kind
                        // would fail the test here.
                        press(((JFrame) w).getContentPane(), "OK");
                    }
            });
            applet.join(300);
        }
        bCAD.Obj mesh = bCAD.drawing.values().stream().filter(o -> "mesh".equals(o.kind)).findFirst().get();
        assertEquals(5, bCAD.drawing.size());
        assertEquals(50, mesh.rows);
        assertEquals(51, mesh.cols);
        // the first row lies in the first contour's plane, the last in the last one's
        assertEquals(10, mesh.points[2], 1.5);
        assertEquals(90, mesh.points[mesh.points.length - 1], 1.5);
    }

    @Test
    void typedTolerancesKeepTheirStepCount() throws Exception
    {
        ShapeFrame[] f = new ShapeFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            f[0] = new ShapeFrame();
            f[0].ITestTEdit.setLines(new String[] { "0.29" });
            f[0].ToleranceEdit.setLines(new String[] { "0.3" });
        });
        // The three empty round trips let events queued by setLines run on the event thread before
        // the spinners are read.
        for (int i = 0; i < 3; i++) SwingUtilities.invokeAndWait(() -> {});
        // Each spinner holds the typed value as a count of its own step: 0.29 in steps of 0.01 is
        // 29, and 0.3 in steps of 0.1 is 3. In doubles, 0.29 / 0.01 falls just under 29, so
        // truncating it would give 28.
        assertEquals(29, f[0].ITestTol_upDown.getValue());
        assertEquals(3, f[0].Tol_upDown.getValue());
    }

    /**
     * Depth-first search of the component tree; it clicks the first matching button and returns
     * true, or returns false when there is none.
     */
    static boolean press(java.awt.Container c, String text)
    {
        for (java.awt.Component k : c.getComponents()) {
            // Hidden buttons with the same label are passed over.
            if (k instanceof AbstractButton b && text.equals(b.getText()) && k.isShowing()) {
                b.doClick();
                return true;
            }
            if (k instanceof java.awt.Container p && press(p, text)) return true;
        }
        return false;
    }
}
