// Swing stand-in for WFC's Control: wraps an absolutely placed JComponent.
package com.ms.wfc.ui;

import javax.swing.*;
import javax.swing.text.JTextComponent;

public class Control {
	static final java.awt.Font FONT = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 11);
	final JComponent c;
	ButtonGroup g;

	Control(JComponent c) {
		this.c = c;
		c.setFont(FONT);
	}

	public void setLocation(Point p) {
		c.setLocation(p.x, p.y);
	}

	public void setSize(Point p) {
		c.setSize(p.x, p.y);
	}

	/**
	 * Tab order is ignored in this stub, whereas WFC's setTabIndex sets the control's focus order.
	 */
	public void setTabIndex(int i) {}

	public void setTabStop(boolean b) {
		c.setFocusable(b);
	}

	public void setForeColor(Color k) {
		c.setForeground(k.c);
	}

	public void setText(String s) {
		if (c instanceof AbstractButton b) b.setText(s);
		if (c instanceof JLabel l) l.setText(s);
		if (c instanceof JTextComponent t) t.setText(s);
	}

	public void setNewControls(Control[] a) {
		for (Control x : a) {
			c.add(x.c);
			if (x instanceof RadioButton) {
				if (g == null) g = new ButtonGroup();
				g.add((AbstractButton) x.c);
			}
		}
		c.repaint();
	}
}
