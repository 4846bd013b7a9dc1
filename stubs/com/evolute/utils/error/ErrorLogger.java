// Stand-in for the outside library: logs errors to the standard error stream.
package com.evolute.utils.error;

import com.evolute.utils.ui.DialogException;

public class ErrorLogger {

	public static void logException(Exception exception) {
		exception.printStackTrace();
	}

	public static void logExceptionAndShow(Exception exception) {
		logException(exception);
		DialogException.showException(exception);
	}
}
