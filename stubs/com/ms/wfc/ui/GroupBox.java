// Swing stand-in for WFC's GroupBox.
package com.ms.wfc.ui;

import javax.swing.*;

public class GroupBox extends Control {
	public GroupBox() {
		super(new JPanel(null));
	}

	public void setText(String s) {
		c.setBorder(BorderFactory.createTitledBorder(s));
	}
}
