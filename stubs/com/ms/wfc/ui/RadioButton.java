// Swing stand-in for WFC's RadioButton.
package com.ms.wfc.ui;

import javax.swing.JRadioButton;

public class RadioButton extends Control {
	public RadioButton() {
		super(new JRadioButton());
	}

	public boolean getChecked() {
		return ((JRadioButton) c).isSelected();
	}

	public void setChecked(boolean b) {
		((JRadioButton) c).setSelected(b);
	}
}
