// Stand-in for the outside library: loads stored objects by class.
package com.evolute.entity;

import java.util.List;

public interface ProviderInterface<T, E extends Exception> {

	T load(Class<?> type, Object id) throws E;

	/** The first object whose column holds the value, or null. */
	T load(Class<?> type, Object value, String column) throws E;

	<C> List<C> listLoad(Class<C> type, String[] orderBy) throws E;
}
