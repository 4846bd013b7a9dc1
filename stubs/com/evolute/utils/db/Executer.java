// Stand-in for the outside library: runs statements with their values as parameters.
package com.evolute.utils.db;

import com.evolute.utils.arrays.Virtual2DArray;
import com.evolute.utils.sql.Select;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Executer {

	private final Connection connection;

	Executer(Connection connection) {
		this.connection = connection;
	}

	public Virtual2DArray executeQuery(Select select) throws Exception {
		List<Object> params = new ArrayList<>();
		String sql = select.toSQL(params);
		return execute(sql, params);
	}

	/** Runs one statement; the rows it returns, or none. */
	public synchronized Virtual2DArray execute(String sql, List<Object> params) throws Exception {
		List<Object[]> rows = new ArrayList<>();
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < params.size(); i++) {
				Object value = params.get(i);
				if (value instanceof Date && !(value instanceof java.sql.Date) && !(value instanceof Timestamp)) {
					value = new Timestamp(((Date) value).getTime());
				}
				statement.setObject(i + 1, value);
			}
			if (statement.execute()) {
				try (ResultSet result = statement.getResultSet()) {
					int columns = result.getMetaData().getColumnCount();
					while (result.next()) {
						Object[] row = new Object[columns];
						for (int c = 0; c < columns; c++) {
							row[c] = result.getObject(c + 1);
						}
						rows.add(row);
					}
				}
			}
		}
		return new Virtual2DArray(rows);
	}
}
