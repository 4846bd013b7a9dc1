// Stand-in for the outside library: a SQL condition whose values become ? parameters.
package com.evolute.utils.sql;

import java.util.List;

public abstract class Expression {

	/** Appends this expression's values to params, in the order of its ? marks. */
	public abstract String toSQL(List<Object> params);

	public Expression and(final Expression other) {
		final Expression self = this;
		return new Expression() {
			@Override
			public String toSQL(List<Object> params) {
				return "(" + self.toSQL(params) + " AND " + other.toSQL(params) + ")";
			}
		};
	}
}
