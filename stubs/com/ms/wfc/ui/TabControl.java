// Swing stand-in for WFC's TabControl.
package com.ms.wfc.ui;

import javax.swing.JTabbedPane;

public class TabControl extends Control {
	int sel;

	public TabControl() {
		super(new JTabbedPane());
		t().setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
	}

	JTabbedPane t() {
		return (JTabbedPane) c;
	}

	public void setSelectedIndex(int i) {
		sel = i;
		if (i < t().getTabCount()) t().setSelectedIndex(i);
	}

	public void setNewControls(Control[] a) {
		for (Control x : a) t().addTab(x.c.getName(), x.c);
		setSelectedIndex(sel);
	}
}
