// Stand-in for the outside users module (sign-in): checks a user and password against the
// utilizadores table of stubs/schema.sql, where passwords are kept as their md5.
package com.evolute.module.utilizadores.users.logic;

import com.evolute.utils.Singleton;
import com.evolute.utils.arrays.Virtual2DArray;
import com.evolute.utils.db.DBManager;

import java.util.ArrayList;
import java.util.List;

public class UsersLogic {

	private static final UsersLogic LOGIC = new UsersLogic();

	private Integer currentUser;

	public static UsersLogic getLogic() {
		return LOGIC;
	}

	private Virtual2DArray query(String sql, String... values) throws Exception {
		List<Object> params = new ArrayList<>(List.of(values));
		return ((DBManager) Singleton.getInstance("DEFAULT_DBMANAGER")).getSharedExecuter(this).execute(sql, params);
	}

	public boolean canLogin(String user, String password) throws Exception {
		return query("SELECT id FROM utilizadores WHERE username = ? AND password = md5(?)", user, password).columnLength() > 0;
	}

	/** An unknown user leaves no current user. */
	public void setCurrentUser(String user) throws Exception {
		Virtual2DArray rows = query("SELECT id FROM utilizadores WHERE username = ?", user);
		currentUser = rows.columnLength() > 0 ? (Integer) rows.get(0, 0) : null;
	}

	public Integer getCurrentUser() {
		return currentUser;
	}
}
