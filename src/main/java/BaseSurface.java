/**
 * What the applet keeps of a surface: the host context, the drawn objects, the error code (a
 * Messenger id, 0 for none) and, once accepted, the result.
 */
public class BaseSurface
{
    public long ctxt;
    public int error = 0;
    public int[] drawed_objects;
    /**
     * The ids of the accepted net in the drawing, set by SetObjectData.
     */
    public int[] result;

    /**
     * Keeps the drawn net as the result when there is no error.
     */
    public void SetObjectData()
    {
        if (error == 0) result = drawed_objects;
    }

    /**
     * Shows the error's message, with the tolerance hint after an intersection error, and removes
     * whatever was drawn.
     */
    public void CatchError()
    {
        if (error == 0) return;
        Messenger.Message(error);
        if (error == 7) Messenger.Message(11);
        if (drawed_objects != null)
            for (int id : drawed_objects) bCAD.deleteObject(ctxt, id);
        drawed_objects = null;
    }
}
