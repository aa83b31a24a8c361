/*
 * A modal WFC dialog edits the ShapeMorpher settings on three tabs and keeps them in a Settings
 * object backed by ShapeMorpher.ini. The tabs cover dimensions and multiplicity factors, path and
 * intersection tolerances, and the draw type and rotation count. The constructor lays out the
 * controls, swaps in localized captions and loads the stored values with ResetControls(true). OK
 * writes the controls back and saves, then copies the values into the public fields of sets and
 * sets result, which the caller reads after showDialog. Settings slots are addressed by index: 0
 * object dimension, 1 slider dimension, 2 draw type, 3 and 4 tolerance step counts, 5 rotation
 * count, 6 and 7 multiplicity factors. The two tolerances are shown as decimals but stored as
 * integer up-down steps, kept in step by OnTextChange, OnChangeTolerance and OnChangeIT_Tolerance.
 */
import com.ms.wfc.app.Application;
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.RadioButton;
import com.ms.wfc.ui.TabControl;
import com.ms.wfc.ui.TabPage;
import com.ms.wfc.ui.UpDown;

public class ShapeFrame extends Form
{
	/**
	 * Worth of one Tol_upDown step; the slot 3 count times this gives the path accuracy, e.g. 3
	 * steps give 0.3.
	 */
	private double tscale = 0.1;
	/**
	 * Worth of one ITestTol_upDown step, e.g. the default count of 10 gives an intersection
	 * tolerance of 0.1.
	 */
	private double itscale = 0.01;
    /**
     * Created in the constructor before ResetControls reads or writes it; OnOk fills the public
     * fields that the caller uses.
     */
    Settings sets;
	/**
	 * Set only in OnOk, so it stays false when the dialog is left through Cancel, Escape or the
	 * window frame.
	 */
	boolean result = false;
	/**
	 * Decimal tolerances handed to sets on OK; they follow the up-downs through the two change
	 * handlers, ResetControls(true) and the parse-failure path of OnTextChange.
	 */
	double tolerance, ittolerance;
	/**
	 * Passed with names to Settings; entry i pairs with names[i] and with slot i of GetIntState
	 * and ReInit, so both arrays must keep the same order and length.
	 */
	double[] values = { 50, 50, 1, 1, 10, 0, 0, 0 };
	String[] names =  {
					"ObjectDim=",
					"SliderDim=",
					"DrawType=",
					"Tolerance=",
					"ITestTolerance=",
					"Selfaroundcnt=",
					"OMFactor=",
					"SMFactor="
					};
    /**
     * Lets onActivate register the window with bCAD only on its first activation.
     */
    boolean registered = false;
    /**
     * Overwrites the design-time captions from initForm with strings fetched from Messenger by id,
     * so it has to run after initForm; the ids match those ShapeMorpher0409 fills, e.g. 22 for the
     * object dimension label and 32 for the window title.
     */
    private void UpdateNames()
	{
		LODim.setText(
 Messenger.GetString(22));
		LSDim.setText(
 Messenger.GetString(23));

		LTolerance.setText(
 Messenger.GetString(20));
		LPathAcc.setText(
 Messenger.GetString(31));

		LRotation.setText(
 Messenger.GetString(39));

		LOMFactor.setText(
 Messenger.GetString(60));

		LSMFactor.setText(
 Messenger.GetString(61));


    
		tp_draw_sets.setText(
 Messenger.GetString(34));
		tp_dim_sets.setText(
 Messenger.GetString(33));
		tp_tol_sets.setText(
 Messenger.GetString(40));
	   
    
		OnDrawPerLines.setText(
 Messenger.GetString(28));
		OnDrawParLines.setText(
 Messenger.GetString(27));
		OnDrawSurface.setText(
 Messenger.GetString(26));

		IDOK.setText(
 Messenger.GetString(35));
		IDCANCEL.setText(
 Messenger.GetString(36));

		setText(
 Messenger.GetString(32));
	}
    
    /**
     * Disposed along with the form in dispose.
     */
    Container components = new Container();
    Label LOMFactor = new Label();

	/**
	 * The dimension and factor up-downs are buddied to their edits in initForm, so their integer
	 * values appear in the edits without extra handlers.
	 */
	UpDown SDimUD = new UpDown();
    Label LSDim = new Label();
    Edit SDimEdit = new Edit();
    UpDown OMFactorUD = new UpDown();
    Edit OMFEdit = new Edit();
    RadioButton OnDrawSurface = new RadioButton();
    UpDown RC_upDown = new UpDown();
    Button IDOK = new Button();
    Button IDCANCEL = new Button();
    Label LPathAcc = new Label();
    /**
     * ToleranceEdit and Tol_upDown are not buddied; the edit shows the step count times tscale,
     * and the handlers below keep the two in agreement.
     */
    Edit ToleranceEdit = new Edit();
    UpDown Tol_upDown = new UpDown();
    RadioButton OnDrawParLines = new RadioButton();
    UpDown ITestTol_upDown = new UpDown();
    Label LTolerance = new Label();
    Edit ITestTEdit = new Edit();
    Label LRotation = new Label();
    Edit RCountEdit = new Edit();
    RadioButton OnDrawPerLines = new RadioButton();
    Label Lmm = new Label();
    Label Lmm1 = new Label();
    Edit ODimEdit = new Edit();
    UpDown ODimUD = new UpDown();
    Label LODim = new Label();
    TabControl tabControl1 = new TabControl();
    TabPage tp_dim_sets = new TabPage();
    TabPage tp_tol_sets = new TabPage();
    TabPage tp_draw_sets = new TabPage();

	Label LSMFactor = new Label();
    Edit SMFEdit = new Edit();
    UpDown SMFactorUD = new UpDown();

	// Keeps the up-down controls in step with the typed tolerance values
	private void OnTextChange(Object sender, Event e)
	{
		double TV;
		// Both edits share this handler, so the sender picks which edit and up-down pair to sync.
		if (sender.equals(ITestTEdit))
		{
			try
			{
				// Only the first text line is parsed; an empty edit or text that is not a number
				// lands in the catch, which falls back to the up-down's current value and
				// refreshes ittolerance from it.
				TV = Double.parseDouble(ITestTEdit.getLines()[0]);
			}
			catch (Exception E)
			{
				ittolerance=ITestTol_upDown.getValue()*itscale;
				TV=ittolerance;
			}
			// A typed value that differs from what the up-down stands for is converted to steps
			// and truncated, e.g. 0.257 / 0.01 = 25.7 gives 25, while the hair added keeps
			// 0.29 / 0.01 = 28.999... at 29; if the value-changed handler fires, it writes 0.25
			// back, and the next pass finds text and up-down equal and stops.
			if (TV != (ITestTol_upDown.getValue() * itscale))
			{
				TV=TV/itscale;
				ITestTol_upDown.setValue((int)(TV + 1e-9));
			}
		}

		if (sender.equals(ToleranceEdit))
		{
			try
			{
				TV = Double.parseDouble(ToleranceEdit.getLines()[0]);
			}
			catch (Exception E)
			{
				tolerance=Tol_upDown.getValue()*tscale;
				TV=tolerance;
			}
			// Same scheme with tscale: typing 2.57 gives 25.7 steps, so the up-down becomes 25 and
			// stands for 2.5.
			if (TV != (Tol_upDown.getValue() * tscale))
			{
				TV=TV/tscale;
				Tol_upDown.setValue((int)(TV + 1e-9));
			}
		}

    }



    
    /**
     * Pairs with the registration in onActivate, so bCAD drops this window handle when the dialog
     * closes.
     */
    protected void onClosing(CancelEvent e)
	{
      bCAD.unregisterRootWindow( getHandle() );
	}
		
    /**
     * The order matters: captions are localized after layout, Settings must exist before
     * ResetControls(true) loads it, and the dimension ranges of 0 to 10000 are set before saved
     * values are pushed into those up-downs.
     */
    public ShapeFrame()
	{
        initForm();
		UpdateNames();
		sets = new Settings("ShapeMorpher.ini", names, values);
  
		SDimUD.setMinimum(0);
		ODimUD.setMinimum(0);

		SDimUD.setMaximum(10000);
		ODimUD.setMaximum(10000);

		ResetControls(true);
    }



    
    /**
     * Builds the layout in pixel coordinates, wires the event handlers and nests the controls as
     * form, then tab control, then three tab pages; UpdateNames later replaces the literal
     * captions given here.
     */
    private void initForm()
	{
		// Object dimentions
		LOMFactor.setLocation(new Point(192, 12));
        LOMFactor.setSize(new Point(172, 16));
        LOMFactor.setTabIndex(8);
        LOMFactor.setTabStop(false);
        LOMFactor.setText("");
		
		LSDim.setLocation(new Point(8, 60));
        LSDim.setSize(new Point(172, 16));
        LSDim.setTabIndex(7);
        LSDim.setTabStop(false);
        LSDim.setText("Slider's dimention");
		
		SDimEdit.setLocation(new Point(8, 84));
        SDimEdit.setSize(new Point(60, 20));
        SDimEdit.setTabIndex(1);
        SDimEdit.setText("0");
		
		SDimUD.setBuddyControl(SDimEdit);
        SDimUD.setLocation(new Point(68, 84));
        SDimUD.setSize(new Point(16, 20));
        SDimUD.setTabIndex(5);
        SDimUD.setTabStop(false);
		
		OMFEdit.setLocation(new Point(192, 32));
        OMFEdit.setSize(new Point(60, 20));
        OMFEdit.setTabIndex(2);
        OMFEdit.setText("0");
		
		OMFactorUD.setBuddyControl(OMFEdit);
        OMFactorUD.setLocation(new Point(252, 32));
        OMFactorUD.setSize(new Point(16, 20));
        OMFactorUD.setTabIndex(9);
        OMFactorUD.setTabStop(false);
		OMFactorUD.setMaximum(10000);


        OnDrawSurface.setLocation(new Point(12, 12));
        OnDrawSurface.setSize(new Point(196, 16));
        OnDrawSurface.setTabIndex(0);
        OnDrawSurface.setTabStop(true);
        OnDrawSurface.setText("Draw Surface");
       	// Surface drawing is preselected, and ResetControls(true) keeps it when the stored draw
       	// type is not 1, 2 or 3.
       	OnDrawSurface.setChecked(true);
		
        IDOK.setLocation(new Point(12, 180));
        IDOK.setSize(new Point(100, 24));
        IDOK.setTabIndex(1);
        IDOK.setText("OK");
        // OnOk and OnCancel are bound by method name through EventHandler, so renaming those
        // methods breaks the wiring.
        IDOK.addOnClick(new EventHandler(this, "OnOk"));
		
        IDCANCEL.setLocation(new Point(284, 180));
        IDCANCEL.setSize(new Point(100, 24));
        IDCANCEL.setTabIndex(2);
        IDCANCEL.setText("Cancel");
        IDCANCEL.addOnClick(new EventHandler(this, "OnCancel"));
		
		setText("Surface Settings ");
        // Makes Enter and Escape on the form act as clicks on OK and Cancel.
        setAcceptButton(IDOK);
        setAutoScaleBaseSize(new Point(5, 13));
        setBorderStyle(3);
        setCancelButton(IDCANCEL);
        setClientSize(new Point(397, 214));
        setMaximizeBox(false);
        setMinimizeBox(false);
        setStartPosition(1);

       
        LPathAcc.setLocation(new Point(8, 12));
        LPathAcc.setSize(new Point(160, 18));
        LPathAcc.setTabIndex(2);
        LPathAcc.setTabStop(false);
        LPathAcc.setText("Path creation  accuracy");

        ToleranceEdit.setLocation(new Point(8, 36));
        ToleranceEdit.setSize(new Point(44, 20));
        ToleranceEdit.setTabIndex(0);
        ToleranceEdit.setText("0.1");
        // Shares OnTextChange with ITestTEdit.
        ToleranceEdit.addOnTextChanged(new EventHandler(this, "OnTextChange"));


       

        // Has no buddy control; its value counts steps of tscale, so the range 1 to 30000 covers
        // 0.1 to 3000, and OnChangeTolerance updates the edit.
        Tol_upDown.setLocation(new Point(52, 36));
        Tol_upDown.setSize(new Point(16, 20));
        Tol_upDown.setTabIndex(3);
        Tol_upDown.setTabStop(false);
	    Tol_upDown.setMinimum(1);
	    Tol_upDown.setMaximum(30000);
	    Tol_upDown.setValue(1);
        Tol_upDown.addOnValueChanged(new EventHandler(this, "OnChangeTolerance"));
       

        OnDrawParLines.setLocation(new Point(12, 36));
        OnDrawParLines.setSize(new Point(196, 16));
        OnDrawParLines.setTabIndex(1);
        OnDrawParLines.setText("Draw contours");

        // Counts steps of itscale, so 1 to 30000 covers 0.01 to 300; OnChangeIT_Tolerance updates
        // the edit.
        ITestTol_upDown.setLocation(new Point(52, 84));
        ITestTol_upDown.setSize(new Point(16, 20));
        ITestTol_upDown.setTabIndex(5);
        ITestTol_upDown.setTabStop(false);
	    ITestTol_upDown.setMinimum(1);
	    ITestTol_upDown.setMaximum(30000);
	    ITestTol_upDown.setValue(1);
        ITestTol_upDown.addOnValueChanged(new EventHandler(this, "OnChangeIT_Tolerance"));
        

        LTolerance.setLocation(new Point(8, 60));
        LTolerance.setSize(new Point(160, 18));
        LTolerance.setTabIndex(6);
        LTolerance.setTabStop(false);
        LTolerance.setText("Intersection  tolerance ");
        
        ITestTEdit.setForeColor(Color.WINDOWTEXT);
        ITestTEdit.setLocation(new Point(8, 84));
        ITestTEdit.setSize(new Point(44, 20));
        ITestTEdit.setTabIndex(1);
        ITestTEdit.setText("0.01");
        ITestTEdit.addOnTextChanged(new EventHandler(this, "OnTextChange"));
        
        LRotation.setLocation(new Point(12, 84));
        LRotation.setSize(new Point(196, 16));
        LRotation.setTabIndex(5);
        LRotation.setTabStop(false);
        LRotation.setText("Number of  rotations around self axis");

        RCountEdit.setLocation(new Point(12, 108));
        RCountEdit.setSize(new Point(52, 20));
        RCountEdit.setTabIndex(3);
        RCountEdit.setText("0");

        RC_upDown.setBuddyControl(RCountEdit);
        RC_upDown.setLocation(new Point(64, 108));
        RC_upDown.setSize(new Point(16, 20));
        RC_upDown.setTabIndex(4);
        RC_upDown.setTabStop(false);
	    // Negative counts are allowed, and OnOk turns them into negative angles.
	    RC_upDown.setMinimum(-30000);
	    RC_upDown.setMaximum(30000);
        

        OnDrawPerLines.setLocation(new Point(12, 60));
        OnDrawPerLines.setSize(new Point(196, 16));
        OnDrawPerLines.setTabIndex(2);
        OnDrawPerLines.setText("Draw  lines");


        Lmm.setLocation(new Point(72, 88));
        Lmm.setSize(new Point(24, 15));
        Lmm.setTabIndex(4);
        Lmm.setTabStop(false);
        Lmm.setText("mm");

        Lmm1.setLocation(new Point(72, 40));
        Lmm1.setSize(new Point(24, 15));
        Lmm1.setTabIndex(7);
        Lmm1.setTabStop(false);
        Lmm1.setText("mm");

        ODimEdit.setLocation(new Point(8, 32));
        ODimEdit.setSize(new Point(60, 20));
        ODimEdit.setTabIndex(0);
        ODimEdit.setText("0");

        ODimUD.setBuddyControl(ODimEdit);
        ODimUD.setLocation(new Point(68, 32));
        ODimUD.setSize(new Point(16, 20));
        ODimUD.setTabIndex(4);
        ODimUD.setTabStop(false);

        LODim.setLocation(new Point(8, 12));
        LODim.setSize(new Point(172, 16));
        LODim.setTabIndex(6);
        LODim.setTabStop(false);
        LODim.setText("Object's dimention");

        tabControl1.setLocation(new Point(8, 8));
        tabControl1.setSize(new Point(380, 164));
        tabControl1.setTabIndex(0);
        tabControl1.setText("tabControl1");
        tabControl1.setSelectedIndex(0);

        tp_dim_sets.setLocation(new Point(4, 25));
        tp_dim_sets.setSize(new Point(372, 135));
        tp_dim_sets.setTabIndex(0);
        tp_dim_sets.setText("dimention settings");

        tp_tol_sets.setLocation(new Point(4, 25));
        tp_tol_sets.setSize(new Point(372, 135));
        tp_tol_sets.setTabIndex(1);
        tp_tol_sets.setText("build settings");

        tp_draw_sets.setLocation(new Point(4, 25));
        tp_draw_sets.setSize(new Point(372, 135));
        tp_draw_sets.setTabIndex(2);
        tp_draw_sets.setText("draw settings");

		// MultiFactor
		LSMFactor.setLocation(new Point(192, 60));
        LSMFactor.setSize(new Point(172, 16));
        LSMFactor.setTabIndex(10);
        LSMFactor.setTabStop(false);
        LSMFactor.setText("");

        SMFEdit.setLocation(new Point(192, 84));
        SMFEdit.setSize(new Point(60, 20));
        SMFEdit.setTabIndex(3);
        SMFEdit.setText("0");
		
		SMFactorUD.setBuddyControl(SMFEdit);
        SMFactorUD.setLocation(new Point(252, 84));
        SMFactorUD.setSize(new Point(16, 20));
        SMFactorUD.setTabIndex(11);
        SMFactorUD.setTabStop(false);
		SMFactorUD.setMaximum(10000);


        setNewControls(new Control[] {
                                     tabControl1
                                     ,IDCANCEL
                                     ,IDOK
                                     });

        tabControl1.setNewControls(new Control[] {
                                     tp_dim_sets
                                     ,tp_tol_sets
                                     ,tp_draw_sets
                                     });

        tp_dim_sets.setNewControls(new Control[] {
                                     SMFactorUD
                                     ,LSMFactor
                                     ,OMFactorUD
                                     ,OMFEdit
                                     ,LOMFactor
                                     ,ODimUD
                                     ,ODimEdit
                                     ,SDimUD
                                     ,SDimEdit
                                     ,LSDim
                                     ,LODim
                                     ,SMFEdit
            });

        tp_tol_sets.setNewControls(new Control[] {
                                     Lmm1
                                     ,Tol_upDown
                                     ,ToleranceEdit
                                     ,LPathAcc
                                     ,LTolerance
                                     ,ITestTEdit
                                     ,ITestTol_upDown
                                     ,Lmm
             });
        
        tp_draw_sets.setNewControls(new Control[] {
                                     RC_upDown
                                     ,RCountEdit
                                     ,LRotation
                                     ,OnDrawPerLines
                                     ,OnDrawParLines
                                     ,OnDrawSurface
             });
	}
    
	/**
	 * ResetControls(false) runs first so the Settings slots hold the current control values before
	 * GetIntState copies them into the public fields.
	 */
	private void OnOk(Object sender, Event e)
	{
		ResetControls(false);
		result = true;

		sets.objdim=sets.GetIntState(0);
        sets.slddim=sets.GetIntState(1);

		sets.dtype=sets.GetIntState(2);
        // Both tolerances come from the decimal fields, not from slots 3 and 4, which hold step
        // counts.
        sets.tolerance=tolerance;
        sets.cnt_tol=ittolerance;

		sets.omf=sets.GetIntState(6);
		sets.smf=sets.GetIntState(7);

		// The slot 5 value is scaled by π/180, e.g. 90 becomes π/2, about 1.5708.
		sets.angle = sets.GetIntState(5);
		sets.angle = Math.PI * sets.angle / 180.;

		// Закрываем диалог
		close();
	}
	
	protected void onActivate(Event e) {
        super.onActivate(e);
        if (!registered) {
          // register this form as a bCAD root window
          bCAD.registerRootWindow(getHandle());
          registered = true;
        }
    }
	
	/**
	 * Runs the dialog on its own as an application.
	 */
	public static void main(String args[]) {
		Application.run(new ShapeFrame());
	}

    private void OnCancel(Object sender, Event e)
	{
        close();
    }
    
	
	/**
	 * With load true it reads the ini file into Settings and pushes each slot into its control;
	 * with load false it does the reverse, then saves the file.
	 */
	void ResetControls(boolean load)
	{
		int type = 1;

		if (!load)
		{
			sets.ReInit(ODimUD.getValue(), 0);
			sets.ReInit(SDimUD.getValue(), 1);

			sets.ReInit(RC_upDown.getValue(), 5);

			sets.ReInit(OMFactorUD.getValue(), 6);
			sets.ReInit(SMFactorUD.getValue(), 7);

			// The checks run in order, so a later checked button wins; with none checked the type
			// stays 1.
			if (OnDrawSurface.getChecked()) type = 1;
            if (OnDrawParLines.getChecked()) type = 2;
            if (OnDrawPerLines.getChecked()) type = 3;
            sets.ReInit(type, 2);
    		
			// The up-down step counts are stored, not the decimal tolerances.
			sets.ReInit(Tol_upDown.getValue(), 3);
            sets.ReInit(ITestTol_upDown.getValue(), 4);

			sets.SaveSettings();

        }
        else
        {
            sets.LoadSettings();
            ODimUD.setValue(sets.GetIntState(0));
            SDimUD.setValue(sets.GetIntState(1));

            RC_upDown.setValue(sets.GetIntState(5));

			OMFactorUD.setValue(sets.GetIntState(6));
			SMFactorUD.setValue(sets.GetIntState(7));


            // The decimal fields are computed straight from the slots, e.g. 3 steps give 0.3 and
            // 10 steps give 0.1, without relying on the up-down handlers.
            tolerance=sets.GetIntState(3)*tscale;
            ittolerance=sets.GetIntState(4)*itscale;

            Tol_upDown.setValue(sets.GetIntState(3));
            ITestTol_upDown.setValue(sets.GetIntState(4));

            // A value outside 1 to 3 matches no case and leaves the radio selection as initForm
            // set it.
            switch (sets.GetIntState(2))
            {
            case 1:
                OnDrawSurface.setChecked(true);
                break;
            case 2:
                OnDrawParLines.setChecked(true);
                break;
            case 3:
                OnDrawPerLines.setChecked(true);
                break;


            }

        }
    }
    
    
    public void dispose()
	{
       super.dispose();
       components.dispose();
    }

    /**
     * Runs on each up-down change, including those made by OnTextChange and ResetControls; e.g.
     * value 5 gives tolerance 0.5 and the edit text "0.5", which re-enters OnTextChange and finds
     * the two already equal.
     */
    private void OnChangeTolerance(Object sender, Event e)
	{
		tolerance=Tol_upDown.getValue()* tscale;
		ToleranceEdit.setLines(new String[]{""+tolerance});
		
    }
    
    /**
     * Same as OnChangeTolerance with itscale, e.g. 10 steps give 0.1 in ITestTEdit.
     */
    private void OnChangeIT_Tolerance(Object sender, Event e)
	{
		ittolerance=ITestTol_upDown.getValue()* itscale;
		ITestTEdit.setLines(new String[]{""+ittolerance});
    }

}
