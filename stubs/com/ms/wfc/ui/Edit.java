// Swing stand-in for WFC's Edit.
package com.ms.wfc.ui;

import com.ms.wfc.core.*;
import javax.swing.*;
import javax.swing.event.*;

public class Edit extends Control {
	public Edit() {
		// This stub always uses a single-line JTextField, whereas a WFC Edit can be multiline.
		super(new JTextField());
	}

	JTextField t() {
		return (JTextField) c;
	}

	public String[] getLines() {
		return t().getText().split("\r?\n");
	}

	public void setLines(String[] a) {
		t().setText(String.join("\n", a));
	}

	public void addOnTextChanged(EventHandler h) {
		onChange(() -> h.invoke(this, Event.EMPTY));
	}

	// Runs r later, outside the document notification, after each text change.
	void onChange(Runnable r) {
		t().getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				SwingUtilities.invokeLater(r);
			}

			public void removeUpdate(DocumentEvent e) {
				SwingUtilities.invokeLater(r);
			}

			public void changedUpdate(DocumentEvent e) {}
		});
	}
}
