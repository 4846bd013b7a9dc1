// Stand-in for the outside library: a table row that gives a value per column.
package com.evolute.utils.tables;

public interface ColumnizedObject {

	Object getValue(int col);
}
