// Stand-in for the outside library: a panel with a titled border.
package com.evolute.swing.panel;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class EvoPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public void setLabel(String label) {
		setBorder(BorderFactory.createTitledBorder(label));
	}
}
