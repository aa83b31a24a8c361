// Swing stand-in for WFC's TabPage.
package com.ms.wfc.ui;

import javax.swing.*;

public class TabPage extends Control {
	public TabPage() {
		super(new JPanel(null));
	}

	public void setText(String s) {
		c.setName(s);
		if (c.getParent() instanceof JTabbedPane t) t.setTitleAt(t.indexOfComponent(c), s);
	}
}
