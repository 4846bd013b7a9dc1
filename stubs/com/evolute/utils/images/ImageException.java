// Stand-in for the outside library: an image that cannot be read.
package com.evolute.utils.images;

public class ImageException extends Exception {

	private static final long serialVersionUID = 1L;

	public ImageException(String message) {
		super(message);
	}
}
