// Stand-in for the outside library: accepts or refuses a value.
package com.evolute.adt;

public interface Validator<T> {

	boolean isValid(T value);
}
