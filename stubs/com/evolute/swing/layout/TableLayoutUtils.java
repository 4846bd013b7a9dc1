// Stand-in for the outside library: layout helpers.
package com.evolute.swing.layout;

import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

public class TableLayoutUtils {

	private static final TableLayoutUtils INSTANCE = new TableLayoutUtils();

	public static TableLayoutUtils getInstance() {
		return INSTANCE;
	}

	public void addMargins(Container container) {
		((JComponent) container).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
	}
}
