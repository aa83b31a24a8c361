// Swing stand-in for WFC's Color.
package com.ms.wfc.ui;

public class Color {
	public static final Color WINDOWTEXT = new Color(java.awt.SystemColor.windowText);
	final java.awt.Color c;

	Color(java.awt.Color c) {
		this.c = c;
	}
}
