/*
 * Checks that the spell checker attached to a text field highlights a misspelled word, and drops
 * the mark once the word is corrected.
 */
package shst.spellchecker;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTextField;
import javax.swing.text.Highlighter;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import shst.TestSupport;

class SHSTSpellCheckerTest {

	@BeforeAll
	static void start() throws Exception {
		TestSupport.start();
	}

	@Test
	void aMisspelledWordIsMarkedUntilItIsCorrected() throws Exception {
		JTextField field = TestSupport.onEDT(() -> {
			JTextField text = new JTextField();
			SHSTSpellChecker.getInstance().attachSpellCheckToComponent(text);
			text.setText("A casa amarela tem janelaz grandes");
			return text;
		});
		// Exactly one highlight is expected, and its offsets must cover janelaz alone.
		Highlighter.Highlight[] marks = field.getHighlighter().getHighlights();
		assertEquals(1, marks.length);
		assertEquals("janelaz", field.getText().substring(marks[0].getStartOffset(), marks[0].getEndOffset()));
		TestSupport.onEDT(() -> {
			// Replacing the whole text is expected to check it again, leaving no highlight.
			field.setText("A casa amarela tem janelas grandes");
			return null;
		});
		assertEquals(0, field.getHighlighter().getHighlights().length);
	}
}
