// Stand-in for the outside library: a button group that selects and enables by index.
package com.evolute.utils.ui.button;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

public class BetterButtonGroup extends ButtonGroup {

	private static final long serialVersionUID = 1L;

	private boolean enabled;

	/** The buttons added take this enabled state. */
	public BetterButtonGroup(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public void add(AbstractButton button) {
		super.add(button);
		button.setEnabled(enabled);
	}

	public void setIntSelected(int index) {
		buttons.get(index).setSelected(true);
	}

	/** The index of the selected button, or -1. */
	public int getIntSelected() {
		for (int i = 0; i < buttons.size(); i++) {
			if (buttons.get(i).isSelected()) {
				return i;
			}
		}
		return -1;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		for (AbstractButton button : buttons) {
			button.setEnabled(enabled);
		}
	}
}
