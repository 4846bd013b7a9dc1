// Stand-in for the outside library: a component that shows, edits and gives back a value.
package com.evolute.utils.dataui;

public interface ControllableComponent<T> {

	void fill(T value);

	Object save();

	void clear();

	void setEnabled(boolean enabled);
}
