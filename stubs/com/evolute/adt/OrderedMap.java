// Stand-in for the outside library: keys in the order they were added, each with its values.
package com.evolute.adt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderedMap<K> {

	private final Map<K, List<Object>> map = new LinkedHashMap<>();

	/** Adds the value after the key's other values; a new key goes after the other keys. */
	public void putLast(K key, Object value) {
		map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
	}

	public Iterator<K> iterator() {
		return map.keySet().iterator();
	}

	public int rows() {
		return map.size();
	}

	public List<Object> getValues(K key) {
		return map.get(key);
	}

	/** The first key that holds the value, or null. */
	public K getKeyForValue(Object value) {
		for (Map.Entry<K, List<Object>> entry : map.entrySet()) {
			if (entry.getValue().contains(value)) {
				return entry.getKey();
			}
		}
		return null;
	}
}
