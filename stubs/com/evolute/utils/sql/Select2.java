// Stand-in for the outside library: a query over joined tables, with order, grouping and limit.
package com.evolute.utils.sql;

import java.util.List;

public class Select2 extends Select {

	public static final int JOIN_INNER = 0;
	public static final int JOIN_LEFT = 1;

	private final Integer[] joinTypes;
	private final Expression[] joinConditions;
	private final String[] orderBy;
	private final String[] groupBy;
	private final Expression having;
	private final Integer limit;

	/** tables[i + 1] joins the tables before it by joinTypes[i] on joinConditions[i]. */
	public Select2(String[] tables, Integer[] joinTypes, Expression[] joinConditions, String[] columns, Expression where,
			String[] orderBy, String[] groupBy, Expression having, Integer limit) {
		super(tables, columns, where);
		this.joinTypes = joinTypes;
		this.joinConditions = joinConditions;
		this.orderBy = orderBy;
		this.groupBy = groupBy;
		this.having = having;
		this.limit = limit;
	}

	@Override
	protected String from(List<Object> params) {
		String sql = tables[0];
		for (int i = 0; i < joinTypes.length; i++) {
			sql += (joinTypes[i] == JOIN_LEFT ? " LEFT JOIN " : " INNER JOIN ") + tables[i + 1] + " ON " + joinConditions[i].toSQL(params);
		}
		return sql;
	}

	@Override
	protected String tail(List<Object> params) {
		String sql = "";
		if (groupBy != null && groupBy.length > 0) {
			sql += " GROUP BY " + String.join(", ", groupBy);
		}
		if (having != null) {
			sql += " HAVING " + having.toSQL(params);
		}
		if (orderBy != null && orderBy.length > 0) {
			sql += " ORDER BY " + String.join(", ", orderBy);
		}
		if (limit != null) {
			params.add(limit);
			sql += " LIMIT ?";
		}
		return sql;
	}
}
