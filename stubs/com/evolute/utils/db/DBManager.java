// Stand-in for the outside library: one JDBC connection shared by the program.
package com.evolute.utils.db;

import java.sql.Connection;
import java.sql.DriverManager;

public class DBManager {

	private final Executer executer;

	public DBManager(String driver, String url, String user, String password) throws Exception {
		Class.forName(driver);
		Connection connection = DriverManager.getConnection(url, user, password);
		executer = new Executer(connection);
	}

	/** Every caller shares the one connection. */
	public Executer getSharedExecuter(Object owner) {
		return executer;
	}
}
