import java.util.HashMap;

/**
 * Texts of one language under numeric ids, filled by a message table's init.
 */
public class StringTable
{
    private final HashMap<Integer, String> strings = new HashMap<Integer, String>();

    public void putString(int id, String text)
    {
        strings.put(id, text);
    }

    /**
     * The text under id, or null when the table has none.
     */
    public String getString(int id)
    {
        return strings.get(id);
    }
}
