/*
 * Checks the appointment logic and the food-hygiene appointments window against the shared test
 * database. The first test reads the reference appointment states. The second test expects that
 * choosing an appointment row lists only that appointment's files that are not deleted, sorted by
 * inserted stamp. Each test inserts its own company, establishment, appointments and files through
 * TestSupport, then builds the window on the Swing event thread before reading its tables.
 */
package shst.appointment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evolute.utils.tables.BaseTable;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import shst.TestSupport;
import shst.data.outer.AptStateData;
import shst.higiene.alimentar.marcacoes.MarcacoesHSAlimentarWindow;

class AppointmentTest {

	@BeforeAll
	static void start() throws Exception {
		// Only the first call in a run reloads the schema and starts the services, so every test
		// class can call it safely.
		TestSupport.start();
	}

	@Test
	void statesAreTheReferenceRowsInIdOrder() {
		List<AptStateData> states = AppointmentLogic.getInstance().getAllAppointmentStates();
		// Rows 1 to 3 come from the schema loaded at start, and the test expects them back in id
		// order.
		assertEquals(List.of(1, 2, 3), states.stream().map(AptStateData::getId).toList());
		assertEquals("Marcada", states.get(0).getDescription());
	}

	@Test
	void theFoodWindowListsTheChosenAppointmentsFilesOldestFirstWithoutTheDeleted() throws Exception {
		Integer empresa = TestSupport.insert("INSERT INTO empresas (designacao_social) VALUES ('Cantina')");
		Integer estab = TestSupport.insert("INSERT INTO estabelecimentos (empresa_id, nome) VALUES (?, 'Cozinha')", empresa);
		// This appointment has the earlier date and state 2, and the assertions expect it as row 0
		// described Realizada. The other appointment, with state 1, is expected at row 1.
		Integer first = TestSupport.insert("INSERT INTO apt_appointment (estabelecimento_id, appointment_date, state_id) VALUES (?, '2026-01-05', 2)", estab);
		Integer other = TestSupport.insert("INSERT INTO apt_appointment (estabelecimento_id, appointment_date, state_id) VALUES (?, '2026-02-05', 1)", estab);
		// The first appointment has three files. The one with a deleted stamp must not be listed,
		// and the other appointment's file must not show either. That leaves two, expected with
		// velho.pdf first because its inserted stamp is a day older, even though novo.pdf was
		// inserted first.
		String[][] files = { { "novo.pdf", "2026-01-07", null, "" + first }, { "velho.pdf", "2026-01-06", null, "" + first },
				{ "apagado.pdf", "2026-01-05", "2026-01-08", "" + first }, { "outro.pdf", "2026-01-04", null, "" + other } };
		for (String[] file : files) {
			Integer id = TestSupport.insert("INSERT INTO fil_file (name, inserted_stamp, deleted_stamp) VALUES (?, ?::timestamp, ?::timestamp)", file[0], file[1], file[2]);
			TestSupport.sql("INSERT INTO fil_file_appointment (file_id, appointment_id) VALUES (?, ?)", id, Integer.valueOf(file[3]));
		}
		List<BaseTable> tables = TestSupport.onEDT(() -> {
			MarcacoesHSAlimentarWindow window = new MarcacoesHSAlimentarWindow();
			window.setEmpresaAndEstabelecimento(empresa, estab);
			List<BaseTable> found = TestSupport.all(window.getContentPane(), BaseTable.class, t -> true);
			// Selecting row 0 of the first table is expected to fill the second table with that
			// appointment's files. It is done in the same event-thread task that builds the
			// window.
			found.get(0).setRowSelectionInterval(0, 0);
			return found;
		});
		assertEquals("Realizada", tables.get(0).getValueAt(0, 1));
		assertEquals("Marcada", tables.get(0).getValueAt(1, 1));
		assertEquals(2, tables.get(1).getRowCount());
		assertEquals("velho.pdf", tables.get(1).getValueAt(0, 0));
		assertEquals("novo.pdf", tables.get(1).getValueAt(1, 0));
	}
}
