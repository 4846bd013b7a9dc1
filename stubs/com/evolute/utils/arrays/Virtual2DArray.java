// Stand-in for the outside library: the rows of a query result.
package com.evolute.utils.arrays;

import java.util.List;

public class Virtual2DArray {

	private final List<Object[]> rows;

	public Virtual2DArray(List<Object[]> rows) {
		this.rows = rows;
	}

	/** The number of rows. */
	public int columnLength() {
		return rows.size();
	}

	public Object get(int row, int col) {
		return rows.get(row)[col];
	}
}
