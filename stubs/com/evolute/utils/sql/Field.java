// Stand-in for the outside library: a column, and the conditions on it.
package com.evolute.utils.sql;

import java.util.List;

public class Field extends Expression {

	private final String name;

	public Field(String name) {
		this.name = name;
	}

	@Override
	public String toSQL(List<Object> params) {
		return name;
	}

	/** Null gives IS NULL; a Field compares two columns. */
	public Expression isEqual(Object value) {
		return compare(value == null ? " IS NULL" : " = ", value);
	}

	/** Null gives IS NOT NULL; a row whose column is null differs from any value. */
	public Expression isDifferent(Object value) {
		return compare(value == null ? " IS NOT NULL" : " IS DISTINCT FROM ", value);
	}

	public Expression isLike(String pattern) {
		return compare(" LIKE ", pattern);
	}

	private Expression compare(final String operator, final Object value) {
		return new Expression() {
			@Override
			public String toSQL(List<Object> params) {
				String sql = name + operator;
				if (value instanceof Field) {
					return sql + ((Field) value).name;
				}
				if (value != null) {
					params.add(value);
					sql += "?";
				}
				return sql;
			}
		};
	}
}
