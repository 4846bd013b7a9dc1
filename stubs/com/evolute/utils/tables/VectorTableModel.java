// Stand-in for the outside library: a table model over a list of row objects.
package com.evolute.utils.tables;

import java.util.Collection;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class VectorTableModel<T> extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private final String[] columns;
	private final Vector<T> rows = new Vector<>();

	public VectorTableModel(String[] columns) {
		this.columns = columns;
	}

	public void setValues(Collection<? extends T> values) {
		rows.clear();
		rows.addAll(values);
		fireTableDataChanged();
	}

	public Vector<T> getValues() {
		return rows;
	}

	public void clearAll() {
		setValues(new Vector<T>());
	}

	public T getRowAt(int row) {
		return rows.get(row);
	}

	@Override
	public int getRowCount() {
		return rows.size();
	}

	@Override
	public int getColumnCount() {
		return columns.length;
	}

	@Override
	public String getColumnName(int col) {
		return columns[col];
	}

	@Override
	public Object getValueAt(int row, int col) {
		return ((ColumnizedObject) rows.get(row)).getValue(col);
	}
}
