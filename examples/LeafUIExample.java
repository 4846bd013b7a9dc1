/*
 * Shows a LeafWindow holding a text-area editor and prints every editor property change whose name
 * starts with ACTION_. It then opens, one after another, a single-choice dialog over a map, a
 * multiple-choice dialog of weekdays and a text dialog, and prints what each returns. The editor
 * stays open after main ends, until the window is closed.
 */
import com.evolute.adt.OrderedMap;

import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import leaf.ui.LeafOptionDialog;
import leaf.ui.LeafTextAreaEditor;
import leaf.ui.LeafTextDialog;
import leaf.ui.LeafWindow;

/**
 * Opens each leaf control on a LeafWindow and prints what it returns.
 */
public class LeafUIExample {

	public static void main(String[] args) throws Exception {
		LeafWindow window = new LeafWindow("Leaf UI");
		// The predicate is true only for text with at least one non-whitespace character.
		LeafTextAreaEditor editor = new LeafTextAreaEditor(text -> !text.trim().isEmpty());
		editor.setValue("Texto inicial");
		editor.addPropertyChangeListener(e -> {
			if (e.getPropertyName().startsWith("ACTION_")) {
				System.out.println(e.getPropertyName() + ": \"" + e.getOldValue() + "\" -> \"" + e.getNewValue() + "\"");
			}
		});
		// invokeAndWait builds and shows the frame on the event thread and returns only after
		// that, so the dialogs below get an owner that is already visible.
		SwingUtilities.invokeAndWait(() -> {
			window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			window.getContentPane().add(editor);
			window.setSize(400, 200);
			window.setLocationRelativeTo(null);
			window.setVisible(true);
		});

		LeafOptionDialog<Integer> pick = new LeafOptionDialog<>(window, Map.of(1, "Medicina", 2, "Higiene"), "Escolha uma opção");
		System.out.println("Opção: " + pick.getOption());

		// The entries are added with putLast so the days keep their Monday-to-Friday order. Each
		// is keyed by its lower-case name, which is what the two maps below refer to.
		OrderedMap<String> options = new OrderedMap<>();
		for (String day : new String[] { "Segunda", "Terça", "Quarta", "Quinta", "Sexta" }) {
			options.putLast(day.toLowerCase(), day);
		}
		LeafOptionDialog<String> days = new LeafOptionDialog<>(window, options, Map.of("segunda", true), Map.of("sexta", false), "Dias", "OK");
		System.out.println("Dias: " + days.getSelected());

		System.out.println("Texto: " + new LeafTextDialog(window, null, "valor por omissão", false).getText());
		System.out.println("Edite o texto na janela e use Guardar ou Reverter; feche-a para terminar.");
	}
}
