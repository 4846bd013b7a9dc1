/*
 * Drives the technician editor dialog on the Swing event thread. The tests create a technician
 * with Novo and OK, reopen the editor to change it, and check that a save with an empty name is
 * refused. Text fields are found in component order, the first taken as the name and the second as
 * the initials. Results are read back from marcacoes_tecnicos_hst.
 */
package shst.higiene.trabalho.marcacoes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evolute.utils.tables.BaseTable;

import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import shst.TestSupport;

class TecnicoEditorTest {

	@BeforeAll
	static void start() throws Exception {
		TestSupport.start();
	}

	/**
	 * Gives the dialog's text fields depth-first; the tests rely on index 0 being the name and
	 * index 1 the initials.
	 */
	private static List<JTextField> fields(TecnicoEditor editor) {
		return TestSupport.all(editor.getContentPane(), JTextField.class, t -> true);
	}

	@Test
	void aNewTechnicianIsCreatedThenEditedThroughTheDialog() throws Exception {
		TecnicoEditor created = TestSupport.onEDT(() -> {
			TecnicoEditor editor = new TecnicoEditor(null);
			TestSupport.button(editor.getContentPane(), "Novo").doClick();
			// The name has surrounding spaces and accents. The saved nome_plain is expected
			// trimmed, lower-cased and without accents.
			fields(editor).get(0).setText(" Álvaro Sá ");
			fields(editor).get(1).setText("AS");
			TestSupport.button(editor.getContentPane(), "OK").doClick();
			return editor;
		});
		assertTrue(created.getIsNew());
		assertEquals("alvaro sa", TestSupport.sql("SELECT nome_plain FROM marcacoes_tecnicos_hst WHERE id = ?", created.getID()));
		// A newly created technician is expected to start with identificador 0.
		assertEquals(0, TestSupport.sql("SELECT identificador FROM marcacoes_tecnicos_hst WHERE id = ?", created.getID()));

		TecnicoEditor edited = TestSupport.onEDT(() -> {
			TecnicoEditor editor = new TecnicoEditor(null);
			BaseTable table = TestSupport.all(editor.getContentPane(), BaseTable.class, t -> true).get(0);
			// The test relies on this technician being the only row, shown trimmed at row 0.
			// Selecting the row loads it into the fields.
			assertEquals("Álvaro Sá", table.getValueAt(0, 0));
			table.setRowSelectionInterval(0, 0);
			assertEquals("Álvaro Sá", fields(editor).get(0).getText());
			// Choosing the fourth radio button is expected to store identificador 3. Ticking the
			// first check box is expected to store is_superior as y.
			TestSupport.all(editor.getContentPane(), JRadioButton.class, b -> true).get(3).setSelected(true);
			TestSupport.all(editor.getContentPane(), JCheckBox.class, b -> true).get(0).setSelected(true);
			TestSupport.button(editor.getContentPane(), "OK").doClick();
			return editor;
		});
		// The same id after editing shows that the second OK updated the row rather than adding
		// another.
		assertEquals(created.getID(), edited.getID());
		assertEquals(3, TestSupport.sql("SELECT identificador FROM marcacoes_tecnicos_hst WHERE id = ?", created.getID()));
		assertEquals("y", TestSupport.sql("SELECT is_superior FROM marcacoes_tecnicos_hst WHERE id = ?", created.getID()));
	}

	@Test
	void anEmptyNameIsRefusedAndCancelGivesNoId() throws Exception {
		TecnicoEditor editor = TestSupport.onEDT(() -> new TecnicoEditor(null));
		String[] message = new String[1];
		// The answering thread starts before the click, because the refusal pane appears while the
		// click runs on the event thread.
		Thread answer = TestSupport.answerLater(0, message);
		TestSupport.onEDT(() -> {
			TestSupport.button(editor.getContentPane(), "Novo").doClick();
			fields(editor).get(1).setText("XX");
			TestSupport.button(editor.getContentPane(), "OK").doClick();
			return null;
		});
		answer.join();
		assertEquals("O Nome e as iniciais não podem ser vazios.", message[0]);
		// No row with these initials proves the refused save wrote nothing.
		assertEquals(0L, TestSupport.sql("SELECT count(*) FROM marcacoes_tecnicos_hst WHERE iniciais = 'XX'"));
		TestSupport.onEDT(() -> {
			TestSupport.button(editor.getContentPane(), "Cancelar").doClick();
			return null;
		});
		// After Cancel the editor is expected to give no id at all.
		assertNull(editor.getID());
	}
}
