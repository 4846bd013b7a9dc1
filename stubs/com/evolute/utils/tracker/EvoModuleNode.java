// Stand-in for the outside library: a module of the program, shown in the login window's tree.
package com.evolute.utils.tracker;

public class EvoModuleNode {

	private final String name;

	public EvoModuleNode(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
