// Swing stand-in for WFC's KeyEvent; keyData is the native virtual key code.
package com.ms.wfc.ui;

public class KeyEvent extends com.ms.wfc.core.Event {
	public int keyData;
	boolean shift;

	KeyEvent(java.awt.event.KeyEvent e) {
		int k = e.getKeyCode();
		keyData = switch (k) {
			case 10 -> 13;
			case 127 -> 46;
			case 155 -> 45;
			case 44, 45, 46, 47 -> k + 144;
			case 59 -> 186;
			case 61 -> 187;
			case 91, 92, 93 -> k + 128;
			default -> k;
		};
		shift = e.isShiftDown();
	}

	public boolean getShift() {
		return shift;
	}
}
