// Stand-in for the outside library: buttons with an icon from the class path.
package com.evolute.swing.factories;

import com.evolute.ui.icon.EvoIcon;
import com.evolute.utils.error.ErrorLogger;

import javax.swing.JButton;

public class ButtonFactory {

	/** The button shows the text alone when the icon cannot be read. */
	public static JButton getButton(String text, String iconPath) {
		JButton button = new JButton(text);
		try {
			button.setIcon(new EvoIcon(iconPath).getIcon());
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
		return button;
	}
}
