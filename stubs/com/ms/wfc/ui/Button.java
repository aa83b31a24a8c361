// Swing stand-in for WFC's Button.
package com.ms.wfc.ui;

import com.ms.wfc.core.*;
import javax.swing.JButton;

public class Button extends Control {
	public Button() {
		super(new JButton());
		((JButton) c).setMargin(new java.awt.Insets(0, 0, 0, 0));
	}

	public void addOnClick(EventHandler h) {
		((JButton) c).addActionListener(e -> h.invoke(this, Event.EMPTY));
	}
}
