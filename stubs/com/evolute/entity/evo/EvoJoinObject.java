// Stand-in for the outside library: one row of a join, one object per joined class.
package com.evolute.entity.evo;

import java.util.HashMap;
import java.util.Map;

public class EvoJoinObject {

	private final Map<Class<?>, Object> objects = new HashMap<>();

	void put(Object object) {
		objects.put(object.getClass(), object);
	}

	public <C> C getObject(Class<C> type) {
		return type.cast(objects.get(type));
	}
}
