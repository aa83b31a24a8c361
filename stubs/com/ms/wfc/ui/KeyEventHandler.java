// Swing stand-in for WFC's KeyEventHandler.
package com.ms.wfc.ui;

public class KeyEventHandler extends com.ms.wfc.core.EventHandler {
	public KeyEventHandler(Object t, String n) {
		super(t, n);
	}
}
