// Stand-in for the outside library: a join between two stored classes, column to column.
package com.evolute.entity;

public class ForeignKey {

	public final Class<?> fromClass;
	public final String fromColumn;
	public final Class<?> toClass;
	public final String toColumn;

	public ForeignKey(Class<?> fromClass, String fromColumn, Class<?> toClass, String toColumn) {
		this.fromClass = fromClass;
		this.fromColumn = fromColumn;
		this.toClass = toClass;
		this.toColumn = toColumn;
	}
}
