// Stand-in for the outside library: hears the selection of an EvoTable.
package com.evolute.swing.table;

import java.util.List;

public class EvoTableAdapter<T> {

	public void selectionChanged(List<T> selected) {
	}
}
