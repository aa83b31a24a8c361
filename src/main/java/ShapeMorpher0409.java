/**
 * Fills a StringTable with English texts under numeric ids. ShapeFrame.UpdateNames reads ids 20,
 * 22, 23, 26 to 28, 31 to 36, 39, 40, 60 and 61 through Messenger, and ShapeMorpher passes ids 0,
 * 4 and 5 to Messenger when it starts and prompts for picks.
 */
class ShapeMorpher0409 extends ShapeMorpherMessages
{
	/**
	 * Each call ties one text to one id; an id only has to match what the callers ask for, e.g. 5
	 * is the path prompt and 4 the contour prompt passed to bCAD.pickObject.
	 */
	public static void init(StringTable T)
    {
		T.putString(0, "Applet for creating poly-surface");
		
		T.putString(1, "Select object");
        T.putString(2, "Select slider");
		T.putString(3, "Select arc");
        T.putString(4, "Select contour");

        T.putString(5, "Select path");
		T.putString(6, "Spline arithmetic error");
		
		T.putString(7, "Intersection test error");
		
        T.putString(11, "Try to increase tolerance or increase/decrease path creation accuracy ");
        T.putString(10, "You must select more than one contour");
        
		// Размерности
		T.putString(22, "Object's dimention");
		T.putString(23, "Slider's dimention");
		
		// Tolerance settings
		T.putString(40, "Tolerance settings");
        T.putString(39, "Number of rotation aroun self axis 2-pi");
        
		// Type of drawing
		T.putString(26, "Surface");
        T.putString(27, "Parallel lines");
        T.putString(28, "Perpendicular lines");
        T.putString(30, "Draw surface by patches");

        // Diialog names
        T.putString(20, "Intersection tolerance ");
        T.putString(31, "Path creation accuracy");
        T.putString(33, "Dimention settings");
        T.putString(34, "Draw settings");
        T.putString(32, "Net building");
        // buttons
        T.putString(35, "OK");
        T.putString(36, "Cancel");

        // OMF
        T.putString(60, " Multyplicity factor (objects)");

        // SMF
        T.putString(61, " Multyplicity factor (path)");

        
        // texts
        T.putString(41, "points");
        T.putString(42, "objects");
        
        // Tool
        T.putString(IDS_CONTINUE, "Continue");

    }
}
