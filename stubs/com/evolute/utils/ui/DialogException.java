// Stand-in for the outside library: shows an error to the user.
package com.evolute.utils.ui;

import javax.swing.JOptionPane;

public class DialogException {

	public static void showException(Exception exception) {
		showExceptionMessage(exception, "Erro", true);
	}

	/** With details, the exception's own message follows the given one. */
	public static void showExceptionMessage(Exception exception, String message, boolean details) {
		JOptionPane.showMessageDialog(null, details ? message + "\n" + exception : message, "Erro", JOptionPane.ERROR_MESSAGE);
	}
}
