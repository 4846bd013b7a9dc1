// Stand-in for the outside library: a combo of row objects, with a label and an empty entry.
package com.evolute.swing.combobox;

import java.awt.event.ItemEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;

public class EvoCombo<T> extends JComboBox<Object> {

	private static final long serialVersionUID = 1L;

	private final JLabel label = new JLabel();
	private Object nullEntry = null;

	/** Adds a first entry, shown as the given value, that stands for null. */
	public void setNull(final Object shown) {
		nullEntry = new Object() {
			@Override
			public String toString() {
				return shown == null ? " " : shown.toString();
			}
		};
		insertItemAt(nullEntry, 0);
		setSelectedIndex(0);
	}

	public void addRow(T row) {
		addItem(row);
	}

	public void setLabel(String text) {
		label.setText(text);
	}

	public JLabel getLabel() {
		return label;
	}

	@SuppressWarnings("unchecked")
	public T getSelectedRow() {
		Object selected = getSelectedItem();
		return selected == nullEntry ? null : (T) selected;
	}

	public void addEvoComboListener(final EvoComboAdapter<T> listener) {
		addItemListener(e -> {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				listener.selectionChanged(getSelectedRow());
			}
		});
	}
}
