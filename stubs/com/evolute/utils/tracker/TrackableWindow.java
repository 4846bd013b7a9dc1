// Stand-in for the outside library: a window the program's tracker opens and closes.
package com.evolute.utils.tracker;

public interface TrackableWindow {

	void open();

	boolean closeIfPossible();
}
