// Stand-in for the outside library: a dialog of a frame.
package com.evolute.utils.ui;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CustomJDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	public CustomJDialog(JFrame owner, boolean modal) {
		super(owner, modal);
	}

	/** Centres the dialog over its owner. */
	public void centerSuper() {
		setLocationRelativeTo(getOwner());
	}
}
