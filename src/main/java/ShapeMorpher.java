/**
 * bcadmain asks the user to pick a path object and then any number of contours, and shows
 * ShapeFrame. On OK it builds a ShapeSurface from the picks and the dialog settings while the bCAD
 * editor is held. An empty first pick or a cancelled dialog returns before the drawing state is
 * fixed.
 */
class ShapeMorpher extends bCAD 
{
	BaseSurface s;
    ShapeFrame f;

    public long getVersion() 
	{
		return 0x19981119;
    }
	

	public void bcadmain(long handle)
	{

		int flag;
		double[] PTemp = new double[3];
		NumList Sliders = new NumList();

        Messenger.Message(0);
//-------------------- Выбираем основной объект -------
		Messenger.Message(5);

        int[] sel = bCAD.pickObject( handle, Messenger.GetString(5), true, 0, PTemp);
		if (Tools.CheckLenth(sel)==0) return;
		//-------------------- Выбираем слайдеры -------
		for (;;)
		{

			Messenger.Message(4);
            int[] selsl = bCAD.pickObject( handle, Messenger.GetString(4), true, 0, PTemp);
			if (Tools.CheckLenth(selsl)==0) break;
			// Only the first id of each pick is kept; an empty pick ends the loop.
			Sliders.Insert(selsl[0]);
		}

		// flag is 1 only when exactly one contour was picked.
		flag=(Sliders.size==1)?1:0;

//-----------------------------------------------------
		
	   f = new ShapeFrame();
	   f.showDialog();

		if(f.result==false) return;

		bCAD.fixState(handle, 0); // - Сохраняем состояние
		bCAD.holdEditor( handle); // - Закрываем редактор АД


	    s=new ShapeSurface(handle, Sliders.items, sel, f.sets.tolerance,
								f.sets.objdim, f.sets.slddim, f.sets.dtype, f.sets.angle, f.sets.cnt_tol, 1, flag, f.sets.omf, f.sets.smf);

        ((ShapeSurface)s).CreateNetPreview();
        s.SetObjectData();

   		s.CatchError();
        bCAD.fetchEditor(handle);

    }
 }
