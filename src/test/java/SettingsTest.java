/*
 * Round-trips two Settings slots through an ini file. A load with no file keeps the defaults.
 * Values set by ReInit and written by SaveSettings come back in a fresh Settings. A line whose
 * value fails to parse leaves that slot at its default.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class SettingsTest
{
    @Test
    void savedValuesComeBackAndBadLinesKeepDefaults() throws Exception
    {
        Path ini = Files.createTempFile("sets", ".ini");
        // Deleting the new temp file sends the first LoadSettings down the missing-file path, so
        // the 50 can only come from the defaults.
        Files.delete(ini);
        String[] names = { "ObjectDim=", "DrawType=" };
        Settings s = new Settings(ini.toString(), names, new double[] { 50, 1 });
        s.LoadSettings();
        assertEquals(50, s.GetIntState(0));
        s.ReInit(20, 0);
        s.ReInit(3, 1);
        s.SaveSettings();
        Settings t = new Settings(ini.toString(), names, new double[] { 50, 1 });
        t.LoadSettings();
        assertEquals(20, t.GetIntState(0));
        assertEquals(3, t.GetIntState(1));
        // This rewrites the whole file; "abc" fails Double.parseDouble, so slot 0 keeps its
        // default of 50.
        Files.writeString(ini, "ObjectDim=abc\n");
        Settings u = new Settings(ini.toString(), names, new double[] { 50, 1 });
        u.LoadSettings();
        assertEquals(50, u.GetIntState(0));
    }
}
