// Swing stand-in for WFC's Form: a fixed-size window with absolute layout.
package com.ms.wfc.ui;

import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Event;
import java.awt.*;
import java.awt.event.*;
import javax.swing.*;

public class Form extends Control {
	static int ids;
	final int id = ++ids;
	final JFrame w = new JFrame();
	SecondaryLoop loop;

	public Form() {
		super(new JPanel(null));
		w.setContentPane(c);
		w.setResizable(false);
		w.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		w.addWindowListener(new WindowAdapter() {
			public void windowActivated(WindowEvent e) {
				onActivate(Event.EMPTY);
			}

			public void windowClosing(WindowEvent e) {
				close();
			}
		});
	}

	protected void onActivate(Event e) {}

	protected void onClosing(CancelEvent e) {}

	public void setText(String s) {
		w.setTitle(s);
	}

	public void setClientSize(Point p) {
		c.setPreferredSize(new Dimension(p.x, p.y));
		w.pack();
		w.setLocationRelativeTo(null);
	}

	public void setAutoScaleBaseSize(Point p) {}

	public void setBorderStyle(int s) {}

	public void setStartPosition(int s) {}

	public void setMaximizeBox(boolean b) {}

	public void setMinimizeBox(boolean b) {}

	/**
	 * Returns a counter rather than the native window handle that WFC returns.
	 */
	public int getHandle() {
		return id;
	}

	public void setAcceptButton(Button b) {
		w.getRootPane().setDefaultButton((JButton) b.c);
	}

	public void setCancelButton(Button b) {
		w.getRootPane().registerKeyboardAction(e -> ((JButton) b.c).doClick(),
				KeyStroke.getKeyStroke("ESCAPE"), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	public void addOnKeyUp(KeyEventHandler h) {
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(e -> {
			if (e.getID() == java.awt.event.KeyEvent.KEY_RELEASED && SwingUtilities.getRoot(e.getComponent()) == w)
				h.invoke(this, new KeyEvent(e));
			return false;
		});
	}

	public void show() {
		w.setVisible(true);
	}

	public void hide() {
		w.setVisible(false);
	}

	// Shows the form and blocks until close() or the close box ends it.
	public void showDialog() {
		SecondaryLoop l = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
		loop = l;
		show();
		l.enter();
	}

	/**
	 * onClosing cannot cancel here and close always ends the form, unlike WFC, where setting the
	 * CancelEvent's cancel flag keeps it open.
	 */
	public void close() {
		onClosing(new CancelEvent());
		end();
	}

	void end() {
		hide();
		if (loop != null) loop.exit();
		loop = null;
	}

	public void dispose() {
		end();
		w.dispose();
	}
}
