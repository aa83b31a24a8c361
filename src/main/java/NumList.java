import java.util.Arrays;

/**
 * A growing list of ints; items always holds exactly size entries.
 */
public class NumList
{
    public int size = 0;
    public int[] items = new int[0];

    public void Insert(int value)
    {
        items = Arrays.copyOf(items, size + 1);
        items[size++] = value;
    }
}
