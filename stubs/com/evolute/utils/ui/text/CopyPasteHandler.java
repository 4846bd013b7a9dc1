// Stand-in for the outside library: a copy, cut and paste popup on a text component.
package com.evolute.utils.ui.text;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

public class CopyPasteHandler {

	public CopyPasteHandler(final JTextComponent component) {
		JPopupMenu menu = new JPopupMenu();
		JMenuItem copy = menu.add("Copiar");
		copy.addActionListener(e -> component.copy());
		JMenuItem cut = menu.add("Cortar");
		cut.addActionListener(e -> component.cut());
		JMenuItem paste = menu.add("Colar");
		paste.addActionListener(e -> component.paste());
		component.setComponentPopupMenu(menu);
	}
}
