// Stand-in for the outside library: hears the choice of an EvoCombo.
package com.evolute.swing.combobox;

public class EvoComboAdapter<T> {

	public void selectionChanged(T row) {
	}
}
