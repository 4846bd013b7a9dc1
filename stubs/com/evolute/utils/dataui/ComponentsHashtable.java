// Stand-in for the outside library: the components of a form by field name.
package com.evolute.utils.dataui;

import java.util.Hashtable;

import javax.swing.JComponent;

public class ComponentsHashtable extends Hashtable<String, JComponent> {

	private static final long serialVersionUID = 1L;

	public void putComponent(String name, JComponent component) {
		put(name, component);
	}
}
