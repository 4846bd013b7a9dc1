/*
 * Drives the client window for one company. Each test gets a fresh establishment and a window
 * showing it. It edits fields on the Swing event thread, presses a save button, then reads the
 * database or the table back. The company and two consultation providers, one of them then made
 * inactive, are inserted once for the class.
 */
package shst.clientes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evolute.utils.tables.BaseTable;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import shst.TestSupport;

class ClientesWindowTest {

	private static Integer empresa;
	private Integer estabelecimento;
	private ClientesWindow window;
	private EstabelecimentoPanel panel;

	@BeforeAll
	static void start() throws Exception {
		TestSupport.start();
		empresa = TestSupport.insert("INSERT INTO empresas (designacao_social) VALUES ('Clientes SA')");
		TestSupport.sql("INSERT INTO prestadores (nome, faz_consultas) VALUES ('Consultas Lda', 'y'), ('Inactivo', 'y')");
		// With one of the two providers inactive, the consultation combo below is expected to hold
		// two items, index 1 being the active provider.
		TestSupport.sql("UPDATE prestadores SET activo = 'n' WHERE nome = 'Inactivo'");
	}

	@BeforeEach
	void open() throws Exception {
		// A new establishment for each test keeps one test's edits and history rows out of the
		// other's checks.
		estabelecimento = TestSupport.insert("INSERT INTO estabelecimentos (empresa_id, nome, localidade) VALUES (?, 'Fábrica', 'Aveiro')", empresa);
		window = TestSupport.onEDT(() -> {
			ClientesWindow clientes = new ClientesWindow();
			clientes.setEmpresa(empresa);
			// The window gets the company first, then its company panel reloads with this
			// establishment as the chosen one, so the establishment panel found below shows it.
			TestSupport.all(clientes.getContentPane(), EmpresaPanel.class, p -> true).get(0).reloadEstabelecimentos(estabelecimento);
			return clientes;
		});
		panel = TestSupport.all(window.getContentPane(), EstabelecimentoPanel.class, p -> true).get(0);
	}

	@Test
	void anEditedEstablishmentIsSavedWithItsContactAndProviderAndCopiedToItsCourseEntity() throws Exception {
		// A course-entity row with the establishment's id starts with another name. After saving,
		// it is expected to carry the new name and the establishment's locality.
		TestSupport.sql("INSERT INTO cur_hospitais (id, nome) VALUES (?, 'Antigo')", estabelecimento);
		TestSupport.onEDT(() -> {
			JTextField nome = TestSupport.all(panel, JTextField.class, t -> true).get(0);
			assertEquals("Fábrica", nome.getText());
			nome.setText("Fábrica Nova");
			// The second text field of the contact panel is the one the test takes as the phone,
			// as the telefone check below confirms.
			TestSupport.all(TestSupport.all(panel, SHSTContactoPanel.class, p -> true).get(0), JTextField.class, t -> true).get(1).setText("234000000");
			JComboBox<?> consultas = TestSupport.all(panel, JComboBox.class, c -> true).get(0);
			assertEquals(2, consultas.getItemCount());
			consultas.setSelectedIndex(1);
			// Index 1 picks the second button labelled Gravar in the whole window, the one the
			// test uses to save the establishment.
			TestSupport.all(window.getContentPane(), javax.swing.AbstractButton.class, b -> "Gravar".equals(b.getText())).get(1).doClick();
			return null;
		});
		// nome_plain is expected lower-cased with accents dropped: Fábrica Nova becomes fabrica
		// nova.
		assertEquals("fabrica nova", TestSupport.sql("SELECT nome_plain FROM estabelecimentos WHERE id = ?", estabelecimento));
		assertEquals("234000000", TestSupport.sql("SELECT c.telefone FROM estabelecimentos e JOIN contactos c ON c.id = e.contacto_id WHERE e.id = ?", estabelecimento));
		assertEquals("Consultas Lda", TestSupport.sql("SELECT p.nome FROM estabelecimentos e JOIN prestadores p ON p.id = e.prestador_consulta_id WHERE e.id = ?", estabelecimento));
		assertEquals("Fábrica Nova", TestSupport.sql("SELECT nome FROM cur_hospitais WHERE id = ?", estabelecimento));
		assertEquals("Aveiro", TestSupport.sql("SELECT localidade FROM cur_hospitais WHERE id = ?", estabelecimento));
		// Reading the field again on the event thread checks that the panel still shows the saved
		// name after saving.
		assertEquals("Fábrica Nova", TestSupport.onEDT(() -> TestSupport.all(panel, JTextField.class, t -> true).get(0).getText()));
	}

	@Test
	void aNewHistoryEventIsSavedAndListedAfterThePlaceholder() throws Exception {
		// Row 0 is expected to be the NOVO EVENTO... placeholder; selecting it opens an empty
		// event in the editor panel.
		BaseTable historico = TestSupport.all(panel, BaseTable.class, t -> true).get(0);
		TestSupport.onEDT(() -> {
			assertEquals("NOVO EVENTO...", historico.getValueAt(0, 1));
			historico.setRowSelectionInterval(0, 0);
			HistoricoEstabelecimentoPanel editor = TestSupport.all(panel, HistoricoEstabelecimentoPanel.class, p -> true).get(0);
			// Inside the editor panel alone, the first text field holds the date and the first
			// text area holds the event text.
			TestSupport.all(editor, JTextField.class, t -> true).get(0).setText("03-02-2026");
			TestSupport.all(editor, JTextArea.class, t -> true).get(0).setText("Visita de rotina");
			TestSupport.button(editor, "Gravar").doClick();
			return null;
		});
		// After saving there are two rows: the placeholder stays at row 0 and the new event
		// follows at row 1.
		assertEquals(2, historico.getRowCount());
		assertEquals("03-02-2026", historico.getValueAt(1, 0));
		assertEquals("Visita de rotina", TestSupport.sql("SELECT texto FROM historico_estabelecimento WHERE estabelecimento_id = ?", estabelecimento));
	}
}
