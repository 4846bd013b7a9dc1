// Stand-in for the outside library: a query over tables, rendered with ? parameters.
package com.evolute.utils.sql;

import java.util.List;

public class Select {

	protected final String[] tables;
	private final String[] columns;
	private final Expression where;

	public Select(String[] tables, String[] columns, Expression where) {
		this.tables = tables;
		this.columns = columns;
		this.where = where;
	}

	protected String from(List<Object> params) {
		return String.join(", ", tables);
	}

	/** The clauses after WHERE. */
	protected String tail(List<Object> params) {
		return "";
	}

	public String toSQL(List<Object> params) {
		String sql = "SELECT " + String.join(", ", columns) + " FROM " + from(params);
		if (where != null) {
			sql += " WHERE " + where.toSQL(params);
		}
		return sql + tail(params);
	}
}
