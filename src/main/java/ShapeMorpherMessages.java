/**
 * Base for message tables, adding the continue-label key 68.
 */
public class ShapeMorpherMessages extends Messages{
  protected final static int IDS_CONTINUE = 68;

}
