/*
 * Lets the user step through the points of several contours drawn in bCAD and pick a start point
 * and direction for each one. The point buttons move the current index ui, the neighbour index di
 * and the step sign dir. Redraw then draws a box and an arrow from ui toward di on the current
 * contour, plus another pair at the start of the previous contour. The bCAD handles of these four
 * objects are kept in pointers, where -1 means the object is not drawn. Leaving a contour, or
 * pressing OK, passes ui and dir to that contour's Recreate.
 */
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.GroupBox;
import com.ms.wfc.ui.KeyEvent;
import com.ms.wfc.ui.KeyEventHandler;
import com.ms.wfc.ui.Point;

public class PointsControl extends Form
{
	/**
	 * bCAD context handle, passed as the first argument of every bCAD call here.
	 */
	long ctxt;
	
	double angle_dir;
	double inv_dir;
	
	Shape current;
	Shape contours[];
	
	CVector con_nrm;
	CVector whd;
	CVector pvects[];
	
	Tform trans;
	
	/**
	 * One-element array holding the arrow handle, in the form bCAD.transform takes.
	 */
	int blk[];
	/**
	 * Slots 0 and 1 hold the box and arrow at the current point, and slots 2 and 3 hold the box
	 * and arrow at the previous contour's start; a value of -1 tells Redraw to draw that pair.
	 */
	int pointers[];
	int size;
	int cur_cnt;
	int prev_cnt;
	int ui;
	int di;	

	/**
	 * Step sign, +1 or -1; OnInvDir flips it and each contour change resets it to 1.
	 */
	int dir;
	int c_size;
	int ddist;
	/**
	 * Drawing color in use before Init, restored by OnExit.
	 */
	int ocol;	
	
	boolean registered=false;

	Container components = new Container();
	Button PrevP = new Button();
	Button NextP = new Button();
	Button PrevO = new Button();
	Button NextO = new Button();	
	Button InvDir = new Button();
	Button Exit = new Button();
	GroupBox GBPoints = new GroupBox();
	GroupBox GBObjects = new GroupBox();
	Button SwitchTobCAD = new Button();


	private void OnInvDir(Object sender,Event e)
	{
		dir*=-1;
		
		// With dir now -1, di moves two steps back past ui and wraps as the point buttons do: for
		// ui 0, di 1 and c_size 5, di becomes -1 and then 3, the point before ui (4 repeats 0).
		di+=2*ddist*dir;
		
		if(di<0) di=c_size+di-1;
		if(di>c_size-1) di-=c_size-1;
		
		inv_dir*=-1.0;
		// The existing arrow is turned in place rather than redrawn, so its handle in pointers
		// stays valid.
		InvertArrow();
		Redraw();
	}

	private void OnNextObj(Object sender,Event e)
	{
		// The chosen start and direction go to the contour being left, before cur_cnt changes.
		contours[cur_cnt].Recreate(ui,dir);
		if(cur_cnt<size-1)
		 cur_cnt++;
		else
		 cur_cnt=0;
		
		prev_cnt=cur_cnt-1;
		if(prev_cnt<0) prev_cnt=size-1;
		c_size=contours[cur_cnt].contour.dim;

		ddist=1;
		ui=0;di=ddist;
		
		dir=1;
		
		// con_nrm is later used as the axis direction in InvertArrow.
		con_nrm=Tools.VMult(contours[cur_cnt].Point(0),contours[cur_cnt].Point(1));
		con_nrm.Normalize();
		
		// Clears all four markers and resets dir and inv_dir, so Redraw rebuilds both pairs for
		// the new contour.
		DeleteObjects();
		Redraw();
	}
		
	private void OnPrevPoint(Object sender, Event e)
	{ 	
		angle_dir=-inv_dir;
					
		ui-=dir;
		di-=dir;
		
		// With c_size 5, stepping back from 0 gives 3, and stepping forward from 4 gives 1.
		if(ui<0) ui=c_size+ui-1;
		if(di<0) di=c_size+di-1;
		
		if(ui==c_size) ui=ui-c_size+1;
		if(di==c_size) di=di-c_size+1;
		
		// Only the current contour's box and arrow are removed; the previous contour's pair in
		// slots 2 and 3 stays.
		bCAD.deleteObject(ctxt,pointers[0]); bCAD.deleteObject(ctxt,pointers[1]);
		pointers[0]=-1; pointers[1]=-1;
		
		Redraw();
	 }

	protected void onClosing(CancelEvent e)
  {
  	// Undoes the registration made in onActivate.
  	bCAD.unregisterRootWindow(getHandle());
  }
	
	public PointsControl(long new_ctxt, Shape con[])
	{
		super();
		initForm();
		UpdateNames();

		ctxt=new_ctxt;

		contours=con;
		cur_cnt=0;
		prev_cnt=con.length-1;
		
		size=con.length;
		dir=1;
		
		blk = new int[1];
		trans = new Tform();
		pointers = new int[4];
		pvects = new CVector[4];
		whd = new CVector(6.0,6.0,6.0);

		for (int i=0;i<4;i++) pointers[i] = -1;

		c_size=contours[cur_cnt].contour.dim;
		con_nrm=Tools.VMult(contours[cur_cnt].Point(0),contours[cur_cnt].Point(1));
		con_nrm.Normalize();				

		ddist=1;
		ui=0;
		di=ddist;
		angle_dir=1.0;
		inv_dir=1.0;
		// Init relies on ctxt, the contours and the indices set above.
		Init();
	}

	private void OnSwitchTobCAD(Object sender, Event e)
	{
		// The form is hidden while pickObject lets the user work in the drawing; Esc also lands
		// here, because this button is the cancel button.
		this.hide();
	   bCAD.pickObject(ctxt,"Press esc or right button to return in points control dialog",true,0,new double[3]);
	   this.show();
	}

	private void OnPrevObj(Object sender,Event e)
	{
		contours[cur_cnt].Recreate(ui,dir);
		if(cur_cnt>0)
		 cur_cnt--;
		else
		 cur_cnt=size-1;
		
		prev_cnt=cur_cnt-1;
		if(prev_cnt<0) prev_cnt=size-1;
		c_size=contours[cur_cnt].contour.dim;
		
		ddist=1;
		ui=0;di=ddist;
		dir=1;
		
		con_nrm=Tools.VMult(contours[cur_cnt].Point(0),contours[cur_cnt].Point(1));
		con_nrm.Normalize();
		
		DeleteObjects();
		Redraw();
	}

	
private void initForm() {
		//{{INIT_CONTROLS
		PrevP.setLocation(new Point(8,36));
		PrevP.setSize(new Point(32,16));
		PrevP.setTabIndex(0);
		PrevP.setText("<<");
		PrevP.addOnClick(new EventHandler(this, "OnPrevPoint"));
		
		NextP.setLocation(new Point(8,16));
		NextP.setSize(new Point(32,16));
		NextP.setTabIndex(2);
		NextP.setText(">>");
		NextP.addOnClick(new EventHandler(this, "OnNextPoint"));
	
		PrevO.setLocation(new Point(8,36));
		PrevO.setSize(new Point(36,16));
		PrevO.setTabIndex(0);
		PrevO.setText("<<");
		PrevO.addOnClick(new EventHandler(this,"OnPrevObj"));
	
		NextO.setLocation(new Point(8,16));
		NextO.setSize(new Point(36,16));
		NextO.setTabIndex(1);
		NextO.setText(">>");
		NextO.addOnClick(new EventHandler(this,"OnNextObj"));
	
		InvDir.setLocation(new Point(8,60));
		InvDir.setSize(new Point(32,24));
		InvDir.setTabIndex(1);
		InvDir.setText(">.<");
		InvDir.addOnClick(new EventHandler(this, "OnInvDir"));
	
	  Exit.setLocation(new Point(12,92));
		Exit.setSize(new Point(117,20));
		Exit.setTabIndex(0);
		Exit.setText("OK");
		Exit.addOnClick(new EventHandler(this, "OnExit"));
	
		GBPoints.setLocation(new Point(8,0));
		GBPoints.setSize(new Point(60,88));
		GBPoints.setTabIndex(1);
		GBPoints.setTabStop(false);
		GBPoints.setText("Points");
		
		GBObjects.setLocation(new Point(69,0));
		GBObjects.setSize(new Point(66,88));
		GBObjects.setTabIndex(2);
		GBObjects.setTabStop(false);
		GBObjects.setText("Objects");

		SwitchTobCAD.setLocation(new Point(8,60));
		SwitchTobCAD.setSize(new Point(36,24));
		SwitchTobCAD.setTabIndex(2);
		SwitchTobCAD.setText("bCAD");
		SwitchTobCAD.addOnClick(new EventHandler(this, "OnSwitchTobCAD"));
	
		this.setText("points ");
		this.setAcceptButton(Exit);
		this.setAutoScaleBaseSize(new Point(5,13));
		this.setBorderStyle(3);
		this.setCancelButton(SwitchTobCAD);
		this.setClientSize(new Point(147, 120));
		this.setMaximizeBox(false);
		addOnKeyUp(new KeyEventHandler(this, "OnKey"));
		setNewControls(new Control[] {
			Exit,
			GBObjects,
			GBPoints});
		GBPoints.setNewControls(new Control[] {
			NextP,
			InvDir,
			PrevP});
		GBObjects.setNewControls(new Control[] {
			NextO,
			SwitchTobCAD,
			PrevO});
		//}}
	}
	
	public static void main(String args[]) {
	}
	
	public void InvertArrow()
	{
		CVector tmp1=new CVector();
		CVector tmp2=new CVector();
		CVector vpoint=contours[cur_cnt].PointWCS(ui);

		// tmp1 = vpoint + con_nrm and tmp2 = vpoint + 2·con_nrm, so the rotation axis runs through
		// the current point along con_nrm.
		tmp1.Add(con_nrm); tmp2.Add(con_nrm);
		tmp2.Mult(2.0);
		tmp1.Add(vpoint); tmp2.Add(vpoint);

		trans.identity();
	  trans.rotate(tmp1.GetSourse(),tmp2.GetSourse(),Math.PI);

		// Only the arrow in slot 1 is transformed; the box stays where it is.
		blk[0]=pointers[1];
	  bCAD.transform(ctxt,blk,false,trans);
	}

	
		protected void onActivate(Event e)
		{
			super.onActivate(e); 
			// The flag keeps the window from being registered again on each later activation.
			if(!registered)
			{
				bCAD.registerRootWindow(getHandle()); 
				registered=true;
			}
		}

	private void OnExit(Object sender, Event e)
	{
		// Commits the current choice and clears the markers before restoring the saved color.
		contours[cur_cnt].Recreate(ui,dir);
		DeleteObjects();
		bCAD.setColor(ctxt,ocol);
		close();
	}

	private void UpdateNames()
	{
		GBPoints.setText(Messenger.GetString(41));
		GBObjects.setText(Messenger.GetString(42));
	}

	private void OnNextPoint(Object sender, Event e)
	{
		angle_dir=inv_dir;
		
		ui+=dir;
		di+=dir;
		
		// Wraps the same way as OnPrevPoint.
		if(ui<0) ui=c_size+ui-1;
		if(di<0) di=c_size+di-1;
		
		if(ui==c_size) ui=ui-c_size+1;
		if(di==c_size) di=di-c_size+1;
		
		bCAD.deleteObject(ctxt,pointers[0]); bCAD.deleteObject(ctxt,pointers[1]);
		pointers[0]=-1; pointers[1]=-1;
		
		Redraw();
	}

	private void DeleteObjects()
	{
		dir=1;
		angle_dir=1.0;
		inv_dir=1.0;

		for (int i=0;i<4;i++) 
		{
			if(pointers[i]!=-1) bCAD.deleteObject(ctxt,pointers[i]);
			pointers[i]=-1;			
		}
	}

	private void OnKey(Object sender, KeyEvent e)
	{
    // With Shift held, OnPrevObj runs; without Shift, OnNextObj runs.
    if (e.keyData == 34)
		{
			if(e.getShift())
		   OnPrevObj(null,Event.EMPTY);
			else
			OnNextObj(null,Event.EMPTY);
		}
	}
	
	public void dispose() {
		super.dispose();
		components.dispose();
	}
	
	void Init()
	{
		bCAD.setTformIdentity(ctxt);
		// The color returned by setColor is kept in ocol so OnExit can restore it.
		ocol=bCAD.setColor(ctxt,1);
		Redraw();
	}

	// Draws box and arrow markers at the current point and at the start of the previous contour
	private void Redraw()
	{
		CVector vtmp1;
		// Drawing uses the world-coordinate point; the Point value is only stored in pvects.
		CVector vstart=contours[cur_cnt].PointWCS(ui);
		CVector v_lcsst=contours[cur_cnt].Point(ui);

		int ptr;

		bCAD.setTformIdentity(ctxt);

		// Each pair is drawn only when its slot is -1, so callers choose what gets rebuilt by
		// clearing slots.
		if(pointers[0] == -1)
			{
			pvects[0] = vstart;
			pvects[1] = v_lcsst;
			
			// The arrow tip lies 15 units from vstart toward point di: tip = vstart +
			// 15·unit(P(di) − vstart).
			vtmp1 = Tools.VSubtract(contours[cur_cnt].PointWCS(di),vstart);
			vtmp1.Normalize();
			vtmp1.Mult(15.0);
			vtmp1.Add(vstart);

			bCAD.setLineWidth(ctxt,1.0);
		
			// Offsetting by 3 on each axis, with an edge of 6 from whd, centres the box on vstart.
			ptr = bCAD.createBox(ctxt,Tools.VSubtract(vstart,new CVector(3.0,3.0,3.0)).GetSourse(),
		  		                   whd.Value(0),whd.Value(0),whd.Value(0),
					  		           1,1,1);
			pointers[0] = ptr;

			bCAD.setLineWidth(ctxt,2.0);
			
			ptr = bCAD.createLine(ctxt,vstart.GetSourse(),vtmp1.GetSourse());
			pointers[1] = ptr;
	  }

		// The previous contour's pair is drawn in color 0 at its point 0, with the arrow toward
		// its point di, and the color is set back to 1 afterward.
		if(pointers[2] == -1)
		{
			CVector vprev=contours[prev_cnt].PointWCS(0);
			bCAD.setColor(ctxt,0);
			
			ptr = bCAD.createBox(ctxt,Tools.VSubtract(vprev,new CVector(3.0,3.0,3.0)).GetSourse(),
		  		                    whd.Value(0),whd.Value(0),whd.Value(0),
					  		            1,1,1);
   		pointers[2] = ptr;

		  vtmp1=Tools.VSubtract(contours[prev_cnt].PointWCS(di),vprev);
	  	vtmp1.Normalize();
		  vtmp1.Mult(15.0);
		  vtmp1.Add(vprev);
		  
		  ptr = bCAD.createLine(ctxt,vprev.GetSourse(),vtmp1.GetSourse());
		  pointers[3] = ptr;

		  bCAD.setColor(ctxt,1);

		pvects[2] = vprev;
		pvects[3] = vtmp1;
		}
	}
}
