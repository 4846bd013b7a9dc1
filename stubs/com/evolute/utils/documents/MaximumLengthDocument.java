// Stand-in for the outside library: a document that holds at most a number of characters.
package com.evolute.utils.documents;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class MaximumLengthDocument extends PlainDocument {

	private static final long serialVersionUID = 1L;

	private final int maximum;

	public MaximumLengthDocument(int maximum) {
		this.maximum = maximum;
	}

	/** Text past the maximum is cut off. */
	@Override
	public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
		if (text != null) {
			text = text.substring(0, Math.min(text.length(), Math.max(0, maximum - getLength())));
		}
		super.insertString(offset, text, attributes);
	}
}
