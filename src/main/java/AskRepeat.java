/**
 * A two-button dialog that asks whether to repeat. Each button records the choice in the repeat
 * flag and closes the form, and the caller reads that choice through IsRepeate after the form
 * closes. The captions set in initForm are replaced by localized strings in UpdateNames.
 */
public class AskRepeat extends com.ms.wfc.ui.Form {
	/**
	 * Starts true, so closing the form without pressing either button reads as a request to
	 * continue.
	 */
	private boolean repeat = true;
	com.ms.wfc.core.Container components = new com.ms.wfc.core.Container();
	com.ms.wfc.ui.Button b_Exit = new com.ms.wfc.ui.Button();
	com.ms.wfc.ui.Button b_Return = new com.ms.wfc.ui.Button();

private void b_Exit_click(java.lang.Object sender, com.ms.wfc.core.Event e) {
	repeat = false;
	close();
}

public AskRepeat() {
	super();
	this.initForm();
	// Must run after initForm, because it overwrites the captions that initForm assigns.
	UpdateNames();
}

public boolean IsRepeate(){return repeat;}

private void initForm() {
	//{{INIT_CONTROLS
	this.setText("AskRepeat");
	
	this.setAutoScaleBaseSize(new com.ms.wfc.ui.Point(5, 13));
	this.setClientSize(new com.ms.wfc.ui.Point(104, 89));
	b_Exit.setLocation(new com.ms.wfc.ui.Point(8, 8));
	b_Exit.setSize(new com.ms.wfc.ui.Point(80, 32));
	b_Exit.setTabIndex(0);
	b_Exit.setText("Ok");
	b_Exit.addOnClick(new com.ms.wfc.core.EventHandler(this, "b_Exit_click"));
	b_Return.setLocation(new com.ms.wfc.ui.Point(8, 48));
	b_Return.setSize(new com.ms.wfc.ui.Point(84, 32));
	b_Return.setTabIndex(1);
	b_Return.setText("Continue ");
	b_Return.addOnClick(new com.ms.wfc.core.EventHandler(this, "b_Return_click"));
	this.setNewControls(new com.ms.wfc.ui.Control[] {
			b_Return,
			b_Exit});
	//}}
}

private void b_Return_click(java.lang.Object sender, com.ms.wfc.core.Event e) {
	repeat = true;
	close();
}
/**
 * Applies the localized button captions.
 */
private void UpdateNames(){
		b_Return.setText(Messenger.GetString(ShapeMorpherMessages.IDS_CONTINUE));
		b_Exit.setText(Messenger.GetString(35));
}
public void dispose() {
	super.dispose();
	components.dispose();
}
}
