/*
 * Plain stand-in for the bCAD CAD host, which cannot be had here. It keeps a drawing of objects in
 * memory, loads and saves it as a text file, answers picks from standard input and runs an applet
 * the way the host does: java bCAD ShapeMorpher drawing.txt
 *
 * Drawing file, one object a line ("#" starts a comment):
 *   id x y z x y z ...                      an object given to the applet, by its points
 *   id kind colour width [rows cols] x y z ...   an object the applet created (kind box, line,
 *                                           polyline or mesh; rows and cols for a mesh only)
 */
import java.io.*;
import java.util.*;

public abstract class bCAD
{
    static class Obj
    {
        String kind;
        int color, rows, cols;
        double width;
        double[] points;
    }

    static LinkedHashMap<Integer, Obj> drawing = new LinkedHashMap<Integer, Obj>();
    static BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
    static Set<Integer> rootWindows = new HashSet<Integer>();
    static LinkedHashMap<Integer, Obj> savedState;
    static boolean editorHeld;
    static int color = 7;
    static double lineWidth = 1.0;
    private static int nextId = 1;

    public abstract long getVersion();

    public abstract void bcadmain(long handle);

    public static void main(String[] args) throws Exception
    {
        load(args[1]);
        Map<String, Integer> before = count();
        bCAD applet = (bCAD) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        applet.bcadmain(1L);
        save(args[1]);
        Map<String, Integer> after = count();
        for (String kind : after.keySet()) {
            int added = after.get(kind) - before.getOrDefault(kind, 0);
            if (added != 0) System.out.println(kind + ": " + added + " added");
        }
        System.out.println(drawing.size() + " objects written to " + args[1]);
        System.exit(0);
    }

    private static Map<String, Integer> count()
    {
        Map<String, Integer> counts = new TreeMap<String, Integer>();
        for (Obj o : drawing.values()) counts.merge(o.kind == null ? "given" : o.kind, 1, Integer::sum);
        return counts;
    }

    static void load(String file) throws IOException
    {
        drawing.clear();
        nextId = 1;
        for (String line : java.nio.file.Files.readAllLines(new File(file).toPath())) {
            String[] t = line.trim().split("\\s+");
            if (t[0].isEmpty() || t[0].startsWith("#")) continue;
            Obj o = new Obj();
            int k = 1;
            if (t.length > 1 && !t[1].matches("[-+.0-9eE]+")) {
                o.kind = t[1];
                o.color = Integer.parseInt(t[2]);
                o.width = Double.parseDouble(t[3]);
                k = 4;
                if (o.kind.equals("mesh")) {
                    o.rows = Integer.parseInt(t[4]);
                    o.cols = Integer.parseInt(t[5]);
                    k = 6;
                }
            }
            o.points = new double[t.length - k];
            for (int i = 0; i < o.points.length; i++) o.points[i] = Double.parseDouble(t[k + i]);
            int id = Integer.parseInt(t[0]);
            drawing.put(id, o);
            nextId = Math.max(nextId, id + 1);
        }
    }

    static void save(String file) throws IOException
    {
        try (PrintWriter out = new PrintWriter(file)) {
            for (Map.Entry<Integer, Obj> e : drawing.entrySet()) {
                Obj o = e.getValue();
                StringBuilder line = new StringBuilder().append(e.getKey());
                if (o.kind != null) line.append(' ').append(o.kind).append(' ').append(o.color).append(' ').append(o.width);
                if (o.kind != null && o.kind.equals("mesh")) line.append(' ').append(o.rows).append(' ').append(o.cols);
                for (double v : o.points) line.append(' ').append(v);
                out.println(line);
            }
        }
    }

    private static int add(String kind, double[] points)
    {
        Obj o = new Obj();
        o.kind = kind;
        o.color = color;
        o.width = lineWidth;
        o.points = points;
        drawing.put(nextId, o);
        return nextId++;
    }

    /**
     * Prints the prompt and reads a line of ids (separated by blanks or commas); ids not in the
     * drawing are dropped. Returns null when nothing is picked; point gets the first point of the
     * first object picked.
     */
    public static int[] pickObject(long ctxt, String prompt, boolean multiple, int filter, double[] point)
    {
        System.out.print(prompt + " (ids): ");
        System.out.flush();
        String line;
        try {
            line = input.readLine();
        } catch (IOException e) {
            line = null;
        }
        if (line == null) return null;
        List<Integer> ids = new ArrayList<Integer>();
        for (String t : line.trim().split("[\\s,]+"))
            if (t.matches("\\d+") && drawing.containsKey(Integer.parseInt(t))) ids.add(Integer.parseInt(t));
        if (ids.isEmpty()) return null;
        if (!multiple) ids = ids.subList(0, 1);
        double[] first = drawing.get(ids.get(0)).points;
        if (first.length >= 3) System.arraycopy(first, 0, point, 0, 3);
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }

    /**
     * A copy of the object's points as x y z triples, or null when there is no such object.
     */
    public static double[] getObjectPoints(long ctxt, int id)
    {
        Obj o = drawing.get(id);
        return o == null ? null : o.points.clone();
    }

    public static void deleteObject(long ctxt, int id)
    {
        drawing.remove(id);
    }

    public static int createBox(long ctxt, double[] corner, double w, double h, double d, int a, int b, int c)
    {
        double[] p = new double[24];
        for (int i = 0; i < 8; i++) {
            p[3 * i] = corner[0] + ((i & 1) != 0 ? w : 0);
            p[3 * i + 1] = corner[1] + ((i & 2) != 0 ? h : 0);
            p[3 * i + 2] = corner[2] + ((i & 4) != 0 ? d : 0);
        }
        return add("box", p);
    }

    public static int createLine(long ctxt, double[] from, double[] to)
    {
        return add("line", new double[] { from[0], from[1], from[2], to[0], to[1], to[2] });
    }

    public static int createPolyline(long ctxt, double[] points)
    {
        return add("polyline", points.clone());
    }

    /**
     * A mesh of rows x cols points given row by row.
     */
    public static int createMesh(long ctxt, double[] points, int rows, int cols)
    {
        int id = add("mesh", points.clone());
        drawing.get(id).rows = rows;
        drawing.get(id).cols = cols;
        return id;
    }

    public static int setColor(long ctxt, int c)
    {
        int previous = color;
        color = c;
        return previous;
    }

    public static void setLineWidth(long ctxt, double w)
    {
        lineWidth = w;
    }

    /**
     * Objects are always created in the drawing's coordinates here, so there is no user transform
     * to reset.
     */
    public static void setTformIdentity(long ctxt)
    {
    }

    public static void transform(long ctxt, int[] ids, boolean copy, Tform tf)
    {
        for (int id : ids) {
            Obj o = drawing.get(id);
            if (o == null) continue;
            for (int i = 0; i + 2 < o.points.length; i += 3) {
                double[] p = { o.points[i], o.points[i + 1], o.points[i + 2] };
                tf.tform_Vector(p, p, false);
                System.arraycopy(p, 0, o.points, i, 3);
            }
        }
    }

    /**
     * Keeps the drawing as it is now, as the host's undo state.
     */
    public static void fixState(long ctxt, int n)
    {
        savedState = new LinkedHashMap<Integer, Obj>(drawing);
    }

    public static void holdEditor(long ctxt)
    {
        editorHeld = true;
    }

    public static void fetchEditor(long ctxt)
    {
        editorHeld = false;
    }

    public static void registerRootWindow(int handle)
    {
        rootWindows.add(handle);
    }

    public static void unregisterRootWindow(int handle)
    {
        rootWindows.remove(handle);
    }
}
