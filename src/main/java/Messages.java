/**
 * Base class of the message tables (ShapeMorpher0409, 0410, 0419 through ShapeMorpherMessages).
 * Each table is a class with a static init(StringTable) that Messenger calls.
 */
public class Messages
{
}
