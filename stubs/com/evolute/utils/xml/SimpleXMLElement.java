// Stand-in for the outside library: an XML element with text or child elements.
package com.evolute.utils.xml;

import java.util.ArrayList;
import java.util.List;

public class SimpleXMLElement {

	private final String name;
	private final String text;
	private final List<SimpleXMLElement> children = new ArrayList<>();

	public SimpleXMLElement(String name) {
		this(name, null);
	}

	public SimpleXMLElement(String name, String text) {
		this.name = name;
		this.text = text;
	}

	public void addElement(SimpleXMLElement child) {
		children.add(child);
	}

	@Override
	public String toString() {
		StringBuilder xml = new StringBuilder("<" + name + ">");
		if (text != null) {
			xml.append(text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		}
		for (SimpleXMLElement child : children) {
			xml.append(child);
		}
		return xml.append("</").append(name).append(">").toString();
	}
}
