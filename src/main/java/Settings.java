import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Numeric settings kept in an ini file as one "name=value" line a slot, the names given with
 * their "=" (e.g. "ObjectDim="). A missing file or a missing or unreadable line keeps that
 * slot's default. The public fields are filled by ShapeFrame.OnOk for the applet.
 */
public class Settings
{
    public int objdim, slddim, dtype, omf, smf;
    public double tolerance, cnt_tol, angle;

    private final String file;
    private final String[] names;
    private final double[] values;

    public Settings(String file, String[] names, double[] defaults)
    {
        this.file = file;
        this.names = names;
        this.values = defaults.clone();
    }

    public void LoadSettings()
    {
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = in.readLine()) != null) {
                for (int i = 0; i < names.length; i++) {
                    if (!line.startsWith(names[i])) continue;
                    try {
                        values[i] = Double.parseDouble(line.substring(names[i].length()).trim());
                    } catch (NumberFormatException e) {
                        // an unreadable value keeps the slot as it is
                    }
                }
            }
        } catch (IOException e) {
            // no file yet: the defaults stay
        }
    }

    public void SaveSettings()
    {
        try (PrintWriter out = new PrintWriter(file)) {
            for (int i = 0; i < names.length; i++) out.println(names[i] + values[i]);
        } catch (IOException e) {
            System.out.println("Cannot write " + file + ": " + e.getMessage());
        }
    }

    public void ReInit(double value, int slot)
    {
        values[slot] = value;
    }

    public int GetIntState(int slot)
    {
        return (int) Math.round(values[slot]);
    }
}
