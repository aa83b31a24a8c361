import java.util.Locale;

/**
 * Serves the applet's texts in the user's language: Italian (0410), Russian (0419) or English
 * (0409) for any other locale. An id the chosen table lacks falls back to the English text.
 */
public class Messenger
{
    private static StringTable table;
    private static StringTable english;

    private static void load()
    {
        if (table != null) return;
        english = new StringTable();
        ShapeMorpher0409.init(english);
        String language = Locale.getDefault().getLanguage();
        if (language.equals("it")) {
            table = new StringTable();
            ShapeMorpher0410.init(table);
        } else if (language.equals("ru")) {
            table = new StringTable();
            ShapeMorpher0419.init(table);
        } else {
            table = english;
        }
    }

    public static String GetString(int id)
    {
        load();
        String text = table.getString(id);
        if (text == null) text = english.getString(id);
        return text == null ? "" : text;
    }

    /**
     * Shows the text in the host's message line, which for the bCAD stand-in is its console.
     */
    public static void Message(int id)
    {
        System.out.println(GetString(id));
    }
}
