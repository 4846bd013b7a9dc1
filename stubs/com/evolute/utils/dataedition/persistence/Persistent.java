// Stand-in for the outside library: an object that is stored in the database.
package com.evolute.utils.dataedition.persistence;

public interface Persistent<T> {

	void save() throws Exception;

	void delete() throws Exception;
}
