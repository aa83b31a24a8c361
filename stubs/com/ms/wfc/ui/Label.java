// Swing stand-in for WFC's Label.
package com.ms.wfc.ui;

public class Label extends Control {
	public Label() {
		super(new javax.swing.JLabel());
	}
}
