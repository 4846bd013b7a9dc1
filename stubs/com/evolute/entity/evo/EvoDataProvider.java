// Stand-in for the outside library: loads, saves and deletes EvoDataObjects through SQL.
package com.evolute.entity.evo;

import com.evolute.entity.ForeignKey;
import com.evolute.entity.ProviderInterface;
import com.evolute.utils.arrays.Virtual2DArray;
import com.evolute.utils.dataedition.persistence.Persistent;
import com.evolute.utils.db.DBManager;
import com.evolute.utils.db.Executer;
import com.evolute.utils.sql.Expression;
import com.evolute.utils.sql.Field;
import com.evolute.utils.sql.Select2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvoDataProvider implements ProviderInterface<Persistent<?>, Exception> {

	private final Executer executer;

	public EvoDataProvider(DBManager manager) {
		executer = manager.getSharedExecuter(this);
	}

	@Override
	public Persistent<?> load(Class<?> type, Object id) throws Exception {
		return load(type, id, "id");
	}

	@Override
	public Persistent<?> load(Class<?> type, Object value, String column) throws Exception {
		List<EvoJoinObject> rows = query(List.of(type), List.of(), new Field(column).isEqual(value), new String[] { "id" }, 1);
		return rows.isEmpty() ? null : (Persistent<?>) rows.get(0).getObject(type);
	}

	@Override
	public <C> List<C> listLoad(Class<C> type, String[] orderBy) throws Exception {
		return listLoad(type, null, orderBy);
	}

	public <C> List<C> listLoad(Class<C> type, Expression where, String[] orderBy) throws Exception {
		List<C> result = new ArrayList<>();
		for (EvoJoinObject row : query(List.of(type), List.of(), where, orderBy, null)) {
			result.add(row.getObject(type));
		}
		return result;
	}

	/** The tables of the keys joined in order, the first key's own class first. */
	public List<EvoJoinObject> listLoad(List<ForeignKey> keys, Expression where, String[] orderBy) throws Exception {
		List<Class<?>> classes = new ArrayList<>(List.of(keys.get(0).fromClass));
		List<Expression> joins = new ArrayList<>();
		for (ForeignKey key : keys) {
			classes.add(classes.contains(key.toClass) ? key.fromClass : key.toClass);
			joins.add(new Field(key.fromColumn).isEqual(new Field(key.toColumn)));
		}
		return query(classes, joins, where, orderBy, null);
	}

	private List<EvoJoinObject> query(List<Class<?>> classes, List<Expression> joins, Expression where, String[] orderBy, Integer limit) throws Exception {
		String[] tables = new String[classes.size()];
		List<String> columns = new ArrayList<>();
		for (int i = 0; i < tables.length; i++) {
			EvoDataObject object = create(classes.get(i));
			tables[i] = object.getTable();
			for (String column : object.getColumns()) {
				columns.add(tables[i] + "." + column);
			}
		}
		Integer[] joinTypes = new Integer[joins.size()];
		Arrays.fill(joinTypes, Select2.JOIN_INNER);
		Virtual2DArray array = executer.executeQuery(new Select2(tables, joinTypes, joins.toArray(new Expression[0]),
				columns.toArray(new String[0]), where, orderBy, null, null, limit));
		List<EvoJoinObject> result = new ArrayList<>();
		for (int row = 0; row < array.columnLength(); row++) {
			EvoJoinObject join = new EvoJoinObject();
			int col = 0;
			for (Class<?> type : classes) {
				EvoDataObject object = create(type);
				for (String column : object.getColumns()) {
					object.values.put(column, array.get(row, col++));
				}
				object.changed = false;
				join.put(object);
			}
			result.add(join);
		}
		return result;
	}

	private static EvoDataObject create(Class<?> type) throws Exception {
		return (EvoDataObject) type.getDeclaredConstructor().newInstance();
	}

	/** Inserts a new object, taking its id from the database, or updates a stored one. */
	void save(EvoDataObject object) throws Exception {
		List<String> columns = new ArrayList<>();
		List<Object> params = new ArrayList<>();
		for (String column : object.getColumns()) {
			if (!column.equals("id") && (object.getId() != null || object.values.get(column) != null)) {
				columns.add(column);
				params.add(object.values.get(column));
			}
		}
		if (object.getId() == null) {
			String sql = columns.isEmpty() ? " DEFAULT VALUES" : " (" + String.join(", ", columns) + ") VALUES (" + "?, ".repeat(columns.size() - 1) + "?)";
			object.values.put("id", executer.execute("INSERT INTO " + object.getTable() + sql + " RETURNING id", params).get(0, 0));
		} else {
			params.add(object.getId());
			executer.execute("UPDATE " + object.getTable() + " SET " + String.join(" = ?, ", columns) + " = ? WHERE id = ?", params);
		}
		object.changed = false;
	}

	void delete(EvoDataObject object) throws Exception {
		executer.execute("DELETE FROM " + object.getTable() + " WHERE id = ?", new ArrayList<>(List.of(object.getId())));
	}
}
