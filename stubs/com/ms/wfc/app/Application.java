// Swing stand-in for WFC's Application.
package com.ms.wfc.app;

public class Application {
	public static void run(com.ms.wfc.ui.Form f) {
		f.showDialog();
		f.dispose();
	}
}
