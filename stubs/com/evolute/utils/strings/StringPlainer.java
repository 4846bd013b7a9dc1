// Stand-in for the outside library: text in lower case without accents, as SQL plain() gives.
package com.evolute.utils.strings;

import java.text.Normalizer;

public class StringPlainer {

	public static String convertString(String text) {
		return text == null ? null : Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
	}
}
