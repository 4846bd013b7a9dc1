// Stand-in for the outside library: a table row over an array, its first value the id.
package com.evolute.utils.tables;

import com.evolute.utils.data.IDObject;

public class ColumnizedObjectArray implements ColumnizedObject, IDObject {

	private final Object[] values;
	private final int shift;

	public ColumnizedObjectArray(Object[] values, boolean firstIsID) {
		this.values = values;
		this.shift = firstIsID ? 1 : 0;
	}

	@Override
	public Integer getID() {
		return shift == 1 ? (Integer) values[0] : null;
	}

	/** Columns count from the value after the id. */
	@Override
	public Object getValue(int col) {
		return values[col + shift];
	}
}
