// Stand-in for the outside library: a process-wide registry of named objects.
package com.evolute.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Singleton {

	private static final Map<String, Object> INSTANCES = new ConcurrentHashMap<>();

	public static Object getInstance(String name) {
		return INSTANCES.get(name);
	}

	/** A null value removes the name. */
	public static void setInstance(String name, Object value) {
		if (value == null) {
			INSTANCES.remove(name);
		} else {
			INSTANCES.put(name, value);
		}
	}
}
