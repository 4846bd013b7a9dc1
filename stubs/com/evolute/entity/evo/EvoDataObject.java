// Stand-in for the outside library: a row of one table. A field named to_<column> stands for
// the object that <column> refers to.
package com.evolute.entity.evo;

import com.evolute.utils.Singleton;
import com.evolute.utils.dataedition.persistence.Persistent;
import com.evolute.utils.sql.Field;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class EvoDataObject implements Persistent<EvoDataObject> {

	private final String table;
	private final String[] columns;
	private final Map<String, Class<? extends EvoDataObject>> references = new LinkedHashMap<>();
	final Map<String, Object> values = new HashMap<>();
	/** True until the object is saved or read, and again after a set that changes a value. */
	boolean changed = true;

	/** The first column is the key, "id". */
	protected EvoDataObject(String table, String... columns) {
		this.table = table;
		this.columns = columns;
	}

	/** Adds the field to_<column> for the object of the given class that column refers to. */
	protected void reference(String column, Class<? extends EvoDataObject> type) {
		references.put(column, type);
	}

	public String getTable() {
		return table;
	}

	public String[] getColumns() {
		return columns;
	}

	public Integer getId() {
		return (Integer) values.get("id");
	}

	static EvoDataProvider provider() {
		return (EvoDataProvider) Singleton.getInstance("DEFAULT_OBJECT_PROVIDER");
	}

	public Object get(String field) {
		if (!field.startsWith("to_")) {
			return values.get(field);
		}
		Object id = values.get(field.substring(3));
		try {
			return id == null ? null : provider().load(references.get(field.substring(3)), id);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** A to_ field takes an object, saved first when it is new or changed, and stores its id. */
	public void set(String field, Object value) {
		if (field.startsWith("to_")) {
			field = field.substring(3);
			EvoDataObject object = (EvoDataObject) value;
			try {
				if (object != null && object.changed) {
					object.save();
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			value = object == null ? null : object.getId();
		}
		if (!Objects.equals(values.get(field), value)) {
			values.put(field, value);
			changed = true;
		}
	}

	/** The objects of a class whose column refers to this one. */
	protected <C> List<C> referencing(Class<C> type, String column) throws Exception {
		return provider().listLoad(type, new Field(column).isEqual(getId()), new String[] { "id" });
	}

	@Override
	public void save() throws Exception {
		provider().save(this);
	}

	@Override
	public void delete() throws Exception {
		provider().delete(this);
	}

	public String[] getFieldNames() {
		List<String> names = new ArrayList<>(Arrays.asList(columns));
		for (String column : references.keySet()) {
			names.add("to_" + column);
		}
		return names.toArray(new String[0]);
	}

	public Map<String, Object> getPropertiesValues(String[] names) {
		Map<String, Object> result = new HashMap<>();
		for (String name : names) {
			result.put(name, get(name));
		}
		return result;
	}

	public void setHashData(Map<String, Object> data) {
		for (Map.Entry<String, Object> entry : data.entrySet()) {
			set(entry.getKey(), entry.getValue());
		}
	}
}
