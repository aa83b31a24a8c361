// Swing stand-in for WFC's UpDown: two arrow buttons stepping an int value.
package com.ms.wfc.ui;

import com.ms.wfc.core.*;
import javax.swing.*;
import javax.swing.plaf.basic.BasicArrowButton;

public class UpDown extends Control {
	int v, lo, hi = 100;
	Edit b;
	Runnable r = () -> {};

	public UpDown() {
		super(new JPanel(new java.awt.GridLayout(2, 1)));
		arrow(SwingConstants.NORTH, 1);
		arrow(SwingConstants.SOUTH, -1);
	}

	void arrow(int d, int s) {
		JButton x = new BasicArrowButton(d);
		x.setFocusable(false);
		x.addActionListener(e -> setValue(v + s));
		c.add(x);
	}

	public int getValue() {
		return v;
	}

	public void setValue(int n) {
		n = Math.max(lo, Math.min(hi, n));
		if (n == v) return;
		v = n;
		sync();
		r.run();
	}

	public void setMinimum(int n) {
		lo = n;
		setValue(v);
	}

	public void setMaximum(int n) {
		hi = n;
		setValue(v);
	}

	public void addOnValueChanged(EventHandler h) {
		Runnable p = r;
		r = () -> {
			p.run();
			h.invoke(this, Event.EMPTY);
		};
	}

	void sync() {
		String s = "" + v;
		if (b != null && !s.equals(b.t().getText())) b.t().setText(s);
	}

	public void setBuddyControl(Edit e) {
		b = e;
		sync();
		e.onChange(() -> {
			try {
				setValue(Integer.parseInt(e.t().getText().trim()));
				sync();
			} catch (NumberFormatException x) {}
		});
	}
}
