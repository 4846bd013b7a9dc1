/*
 * Attaches to text components a listener that re-checks the whole text after each edit and
 * underlines each word the morfologik speller rejects. One instance with one speller and one
 * painter serves every component; the painter also marks which highlights belong to the checker,
 * so each check can remove its earlier underlines before adding new ones.
 */
package shst.spellchecker;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.View;

import morfologik.speller.Speller;
import morfologik.stemming.Dictionary;

import shst.SHSTPropertiesConstants;
import shst.companydataloaders.SHSTDataLoader;

/**
 * Underlines the misspelled Portuguese words of the text fields it is attached to, when the
 * module_spellchecker setting is on. The pt-PT dictionary is loaded once, at the first attach.
 */
public class SHSTSpellChecker {

	private static final String DICTIONARY = "/org/languagetool/resource/pt/spelling/pt-PT-90.dict";
	/**
	 * Each run of letters counts as one word, so digits, hyphens and apostrophes split words:
	 * guarda-chuva is checked as guarda and chuva.
	 */
	private static final Pattern WORD = Pattern.compile("\\p{L}+");

	private static SHSTSpellChecker instance;

	/**
	 * One painter shared by all components; check finds its own highlights by this identity.
	 */
	private final Highlighter.HighlightPainter underline = new DefaultHighlighter.DefaultHighlightPainter(Color.RED) {
		@Override
		public Shape paintLayer(Graphics g, int offs0, int offs1, Shape bounds, JTextComponent c, View view) {
			try {
				Rectangle r = view.modelToView(offs0, Position.Bias.Forward, offs1, Position.Bias.Backward, bounds).getBounds();
				g.setColor(getColor());
				// Draws one line along the bottom pixel row of the word's bounds instead of
				// filling it; a bad offset paints nothing.
				g.drawLine(r.x, r.y + r.height - 1, r.x + r.width, r.y + r.height - 1);
				return r;
			} catch (BadLocationException e) {
				return null;
			}
		}
	};
	/**
	 * Null until the first check builds it from the bundled dictionary.
	 */
	private Speller speller;

	public static synchronized SHSTSpellChecker getInstance() {
		if (instance == null) {
			instance = new SHSTSpellChecker();
		}
		return instance;
	}

	public void attachSpellCheckToComponent(final JTextComponent component) {
		// With the setting off, no listener is added and the component is never checked.
		if (!SHSTDataLoader.getInstance().findProperty(SHSTPropertiesConstants.MODULE_SPELLCHECKER, false)) {
			return;
		}
		component.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void insertUpdate(DocumentEvent e) {
				check(component);
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				check(component);
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				check(component);
			}
		});
		// Checks the text already present, which no document event reports.
		check(component);
	}

	/**
	 * Synchronized so that the shared speller is built only once and is used by one check at a
	 * time.
	 */
	private synchronized void check(JTextComponent component) {
		Highlighter highlighter = component.getHighlighter();
		// Removes only this checker's underlines and leaves other highlights in place.
		for (Highlighter.Highlight highlight : highlighter.getHighlights()) {
			if (highlight.getPainter() == underline) {
				highlighter.removeHighlight(highlight);
			}
		}
		try {
			if (speller == null) {
				speller = new Speller(Dictionary.read(SHSTSpellChecker.class.getResource(DICTIONARY)));
			}
			Matcher word = WORD.matcher(component.getText());
			while (word.find()) {
				if (speller.isMisspelled(word.group())) {
					highlighter.addHighlight(word.start(), word.end(), underline);
				}
			}
		} catch (Exception e) {
			// Any failure, including a dictionary that cannot be read, is rethrown unchecked to
			// whoever started the check.
			throw new IllegalStateException(e);
		}
	}
}
