/*
 * Tests the leaf dialogs and editors on the Swing event thread. Modal dialogs are built on a
 * separate thread, found with TestSupport.waitFor and then driven by clicks or button presses, and
 * the test collects the finished dialog from the FutureTask once it closes.
 */
package leaf.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evolute.adt.OrderedMap;

import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JTextArea;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import shst.TestSupport;

class LeafControlsTest {

	/**
	 * Parent of every dialog, built once on the event thread for all tests.
	 */
	private static LeafWindow window;

	@BeforeAll
	static void start() throws Exception {
		TestSupport.start();
		window = TestSupport.onEDT(() -> new LeafWindow("Leaf"));
	}

	/** Builds a modal dialog in another thread, since its constructor returns when it closes. */
	private static <T> FutureTask<T> open(Callable<T> dialog) {
		// The dialog runs on its own thread, so the test thread stays free to find it, click it
		// and then call get() to collect it after it closes.
		FutureTask<T> task = new FutureTask<>(dialog);
		new Thread(task).start();
		return task;
	}

	@SuppressWarnings("rawtypes")
	private static void click(java.awt.Container dialog, String text) throws Exception {
		// Takes the first LeafInputField whose text matches; get(0) throws if none does.
		LeafInputField field = TestSupport.all(dialog, LeafInputField.class, f -> text.equals(f.getText())).get(0);
		TestSupport.onEDT(() -> {
			// One MOUSE_CLICKED at (1, 1) with click count 1, dispatched on the event thread.
			field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			return null;
		});
	}

	@Test
	void theOrderedFormTogglesEnabledKeysUntilOkAndTheUnorderedFormClosesOnThePick() throws Exception {
		OrderedMap<Integer> options = new OrderedMap<>();
		options.putLast(1, "Um");
		options.putLast(2, "Dois");
		options.putLast(3, "Três");
		// The constructor gets two maps, {1: true} and {3: false}, together with the title and the
		// OK text.
		FutureTask<LeafOptionDialog<Integer>> ordered = open(() -> new LeafOptionDialog<>(window, options, Map.of(1, true), Map.of(3, false), "Escolha", "OK"));
		LeafOptionDialog<?> dialog = TestSupport.waitFor(LeafOptionDialog.class);
		// Clicks Dois, Três, Um and then OK; the test expects only key 2 to be selected after
		// this.
		for (String option : new String[] { "Dois", "Três", "Um", "OK" }) {
			click(dialog.getContentPane(), option);
		}
		assertEquals(List.of(2), ordered.get().getSelected());

		// Without the extra maps, clicking B should close the dialog and give its key, 2.
		FutureTask<LeafOptionDialog<Integer>> unordered = open(() -> new LeafOptionDialog<>(window, Map.of(1, "A", 2, "B"), null));
		click(TestSupport.waitFor(LeafOptionDialog.class).getContentPane(), "B");
		assertEquals(2, unordered.get().getOption());
	}

	@Test
	void theTextDialogGivesTheTypedTextOnOkAndTheDefaultOnCancel() throws Exception {
		// Runs twice: Ok should return the typed text, X the default passed to the constructor.
		for (String button : new String[] { "Ok", "X" }) {
			FutureTask<LeafTextDialog> task = open(() -> new LeafTextDialog(window, null, "padrão", false));
			LeafTextDialog dialog = TestSupport.waitFor(LeafTextDialog.class);
			TestSupport.onEDT(() -> {
				// The "+" button is expected to make the dialog resizable.
				TestSupport.button(dialog.getContentPane(), "+").doClick();
				assertTrue(dialog.isResizable());
				TestSupport.all(dialog.getContentPane(), JTextArea.class, t -> true).get(0).setText("escrito");
				TestSupport.button(dialog.getContentPane(), button).doClick();
				return null;
			});
			assertEquals(button.equals("Ok") ? "escrito" : "padrão", task.get().getText());
		}
	}

	@Test
	void theEditorSavesAndRevertsOnlyValidChangedTextAndTellsItsListeners() throws Exception {
		List<PropertyChangeEvent> events = new ArrayList<>();
		TestSupport.onEDT(() -> {
			// The validator rejects any text that contains "mau".
			LeafTextAreaEditor editor = new LeafTextAreaEditor(text -> !text.contains("mau"));
			editor.addPropertyChangeListener(e -> {
				if (e.getPropertyName().startsWith("ACTION_")) {
					events.add(e);
				}
			});
			JTextArea text = TestSupport.all(editor, JTextArea.class, t -> true).get(0);
			JButton guardar = (JButton) TestSupport.button(editor, "Guardar");
			JButton reverter = (JButton) TestSupport.button(editor, "Reverter");
			// Right after setValue there is no change, so Guardar starts disabled; invalid text
			// keeps it disabled.
			editor.setValue("inicial");
			assertFalse(guardar.isEnabled());
			text.setText("mau texto");
			assertFalse(guardar.isEnabled());
			text.setText("novo");
			assertTrue(guardar.isEnabled() && reverter.isEnabled());
			// Saving makes "novo" the base value, so the revert goes back to "novo", not
			// "inicial", and disables Reverter.
			guardar.doClick();
			text.setText("outro");
			reverter.doClick();
			assertEquals("novo", text.getText());
			assertFalse(reverter.isEnabled());
			return null;
		});
		// Only ACTION_ events are kept: one save from inicial to novo and one revert from outro to
		// novo.
		assertEquals(2, events.size());
		assertEquals(List.of(LeafTextAreaEditor.ACTION_SAVE, "inicial", "novo"),
				List.of(events.get(0).getPropertyName(), events.get(0).getOldValue(), events.get(0).getNewValue()));
		assertEquals(List.of(LeafTextAreaEditor.ACTION_REVERT, "outro", "novo"),
				List.of(events.get(1).getPropertyName(), events.get(1).getOldValue(), events.get(1).getNewValue()));
	}

	@Test
	void theTextAreaConstructsTogglesEditableAndTellsOfCaretMoves() throws Exception {
		List<String> heard = new ArrayList<>();
		TestSupport.onEDT(() -> {
			// Builds the area with a property listener and then toggles editable, sets text and
			// moves the caret.
			LeafTextArea area = new LeafTextArea(e -> heard.add(e.getPropertyName()));
			area.setEditable(false);
			area.setEditable(true);
			area.setText("abc");
			area.setCaretPosition(1);
			return null;
		});
		// Only checks that a CHANGED event was heard somewhere among these steps.
		assertTrue(heard.contains("CHANGED"));
	}
}
