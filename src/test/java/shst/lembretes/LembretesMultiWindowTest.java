/*
 * Drives the multi-reminder window. The tests filter reminders by company text and type, treat
 * medicina reminders by opening the booking window with chosen workers, and delete a reminder only
 * after confirmation. One company with two establishments and three workers is inserted once for
 * the class. Each test empties lembretes, opens a new window and inserts the reminders it needs.
 */
package shst.lembretes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evolute.swing.combobox.EvoCombo;
import com.evolute.swing.table.EvoTable;
import com.evolute.utils.data.IDObject;
import com.evolute.utils.tables.ColumnizedObjectArray;

import java.util.List;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import shst.SHSTTracker;
import shst.TestSupport;
import shst.lembretes.LembretesConstants.TIPO;

class LembretesMultiWindowTest {

	private static Integer empresa;
	private static Integer estabelecimento;
	private static Integer outroEstabelecimento;
	/**
	 * Workers 0 and 1 belong to the first establishment and worker 2 to the other one; the
	 * treating test relies on this split.
	 */
	private static Integer[] trabalhadores = new Integer[3];

	private LembretesMultiWindow window;
	private EvoTable<ColumnizedObjectArray> table;

	@BeforeAll
	static void start() throws Exception {
		TestSupport.start();
		empresa = TestSupport.insert("INSERT INTO empresas (designacao_social, designacao_social_plain) VALUES ('Óptica Érica', 'optica erica')");
		estabelecimento = TestSupport.insert("INSERT INTO estabelecimentos (empresa_id, nome, nome_plain, localidade) VALUES (?, 'Loja', 'loja', 'Braga')", empresa);
		outroEstabelecimento = TestSupport.insert("INSERT INTO estabelecimentos (empresa_id, nome, nome_plain) VALUES (?, 'Armazém', 'armazem')", empresa);
		for (int i = 0; i < 3; i++) {
			trabalhadores[i] = TestSupport.insert("INSERT INTO trabalhadores (estabelecimento_id, nome) VALUES (?, ?)",
					i < 2 ? estabelecimento : outroEstabelecimento, "Trabalhador " + i);
		}
		// The tracker singleton is created up front, and the treating test later gets the booking
		// window from it.
		SHSTTracker.getInstance();
	}

	@BeforeEach
	@SuppressWarnings("unchecked")
	void open() throws Exception {
		// Emptying lembretes before each test keeps row indexes and counts limited to the
		// reminders that test inserts.
		TestSupport.sql("DELETE FROM lembretes");
		window = TestSupport.onEDT(LembretesMultiWindow::new);
		table = TestSupport.all(window.getContentPane(), EvoTable.class, t -> true).get(0);
	}

	/**
	 * Inserts a reminder of the type for the shared company, with the given establishment and
	 * worker, either of which may be null, and gives its id.
	 */
	private Integer lembrete(TIPO tipo, Integer estab, Integer trabalhador) throws Exception {
		return TestSupport.insert("INSERT INTO lembretes (tipo, descricao, data, empresa_id, estabelecimento_id, trabalhador_id) VALUES (?, 'x', '2026-12-01', ?, ?, ?)",
				tipo.name(), empresa, estab, trabalhador);
	}

	/**
	 * Replaces the inner table's selection with exactly the given rows. Each row is added as a
	 * one-row interval, so the rows need not be next to each other.
	 */
	private void select(int... rows) throws Exception {
		TestSupport.onEDT(() -> {
			JTable inner = TestSupport.all(table, JTable.class, t -> true).get(0);
			inner.clearSelection();
			for (int row : rows) {
				inner.addRowSelectionInterval(row, row);
			}
			return null;
		});
	}

	@Test
	void theCompanyFilterIgnoresCaseAndAccentsAndTheTypeComboNarrowsIt() throws Exception {
		lembrete(TIPO.MEDICINA, estabelecimento, trabalhadores[0]);
		lembrete(TIPO.EMPRESA, null, null);
		// This reminder has no company, so the filter must leave it out; only the two company
		// reminders are expected.
		TestSupport.insert("INSERT INTO lembretes (tipo, descricao) VALUES ('EMPRESA', 'sem empresa')");
		TestSupport.onEDT(() -> {
			// The typed text differs from the stored name in case and accents, and it is still
			// expected to match the company.
			TestSupport.all(window.getContentPane(), JTextField.class, t -> true).get(0).setText("ÓPTICA erica");
			TestSupport.button(window.getContentPane(), "Aplicar").doClick();
			return null;
		});
		assertEquals(2, table.getValues().size());
		TestSupport.onEDT(() -> {
			// Picking a type in the combo narrows the list at once, without pressing Aplicar
			// again, to the one EMPRESA reminder. Column 1 of that reminder holds the company.
			TestSupport.all(window.getContentPane(), EvoCombo.class, c -> true).get(0).setSelectedItem(TIPO.EMPRESA);
			return null;
		});
		assertEquals(1, table.getValues().size());
		assertEquals(empresa, ((IDObject) table.getValues().get(0).getValue(1)).getID());
	}

	@Test
	void treatingMedicinaRemindersBooksTheFirstRowsEstablishmentsWorkersAndDeletesTheirReminders() throws Exception {
		lembrete(TIPO.MEDICINA, estabelecimento, trabalhadores[0]);
		lembrete(TIPO.MEDICINA, estabelecimento, trabalhadores[1]);
		Integer other = lembrete(TIPO.MEDICINA, outroEstabelecimento, trabalhadores[2]);
		TestSupport.onEDT(() -> {
			// Refresh loads the reminders inserted after the window was opened.
			window.refresh();
			return null;
		});
		select(0);
		// The empty entry (every type) gives no type to treat by; deleting stays possible.
		assertFalse(TestSupport.button(window.getContentPane(), "Tratar lembrete").isEnabled());
		assertTrue(TestSupport.button(window.getContentPane(), "Apagar lembrete").isEnabled());
		TestSupport.onEDT(() -> {
			TestSupport.all(window.getContentPane(), EvoCombo.class, c -> true).get(0).setSelectedItem(TIPO.MEDICINA);
			return null;
		});
		// All three reminders are selected. Only the workers of row 0's establishment are expected
		// in the booking list, and only their two reminders are deleted, so the other
		// establishment's reminder stays.
		select(0, 1, 2);
		List<IDObject> booked = TestSupport.onEDT(() -> {
			TestSupport.button(window.getContentPane(), "Tratar lembrete").doClick();
			// The first list in the booking window holds the workers, and its selected values are
			// the ones the treating chose.
			JList<IDObject> list = TestSupport.all(SHSTTracker.getInstance().getMultiMarcacoesWindow().getContentPane(), JList.class, l -> true).get(0);
			return list.getSelectedValuesList();
		});
		assertEquals(List.of(trabalhadores[0], trabalhadores[1]), booked.stream().map(IDObject::getID).toList());
		assertEquals(1, table.getValues().size());
		assertEquals(other, table.getValues().get(0).getID());
	}

	@Test
	void deletingAsksFirstAndOnlyYesDeletes() throws Exception {
		lembrete(TIPO.HS_TRABALHO, estabelecimento, null);
		TestSupport.onEDT(() -> {
			window.refresh();
			return null;
		});
		// The same reminder is answered NO first, then YES. The count is expected to stay 1 after
		// NO and fall to 0 after YES.
		for (int answer : new int[] { JOptionPane.NO_OPTION, JOptionPane.YES_OPTION }) {
			select(0);
			String[] message = new String[1];
			Thread thread = TestSupport.answerLater(answer, message);
			TestSupport.onEDT(() -> {
				TestSupport.button(window.getContentPane(), "Apagar lembrete").doClick();
				return null;
			});
			// Joining makes sure the confirmation was answered and its message stored before the
			// checks.
			thread.join();
			assertTrue(message[0].startsWith("Tem a certeza"));
			assertEquals(answer == JOptionPane.NO_OPTION ? 1L : 0L, TestSupport.sql("SELECT count(*) FROM lembretes"));
		}
	}
}
