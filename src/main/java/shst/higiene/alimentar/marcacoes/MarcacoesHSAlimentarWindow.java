/*
 * A window listing an establishment's appointments as date and state rows, with the files of the
 * selected appointment in a second table. setEmpresaAndEstabelecimento fills the label, builds a
 * map of state names and reloads the appointments; the selection listener then looks up the chosen
 * appointment by its row index and loads its files. The appointments list and the table rows are
 * built in the same order, and the index lookup depends on that.
 */
package shst.higiene.alimentar.marcacoes;

import com.evolute.utils.error.ErrorLogger;
import com.evolute.utils.sql.Field;
import com.evolute.utils.tables.BaseTable;
import com.evolute.utils.tables.ColumnizedObjectArray;
import com.evolute.utils.tables.VectorTableModel;
import com.evolute.utils.tracker.TrackableWindow;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import shst.appointment.AppointmentLogic;
import shst.data.outer.AptAppointmentData;
import shst.data.outer.AptStateData;
import shst.data.provider.BaseProvider;
import shst.ui.SHSTFrame;

/**
 * The HS food appointments of an establishment with their states, and the chosen one's files.
 */
public class MarcacoesHSAlimentarWindow extends SHSTFrame implements MarcacoesHSAlimentarInterface, TrackableWindow {

	private static final long serialVersionUID = 1L;

	private final JLabel labelEstabelecimento = new JLabel(" ");
	private final VectorTableModel<ColumnizedObjectArray> appointmentsModel = new VectorTableModel<>(new String[] { "Data", "Estado" });
	private final BaseTable appointmentsTable = new BaseTable(appointmentsModel);
	private final VectorTableModel<ColumnizableFile> filesModel = new VectorTableModel<>(new String[] { "Ficheiro", "Inserido" });
	/**
	 * Kept parallel to appointmentsModel: table row i is appointments.get(i), so both must be
	 * rebuilt together.
	 */
	private final List<AptAppointmentData> appointments = new ArrayList<>();

	public MarcacoesHSAlimentarWindow() {
		setTitle("Marcações de HS Alimentar");
		appointmentsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Clearing the selection empties the file table at once, while a selection that is still
		// adjusting waits for its final event before the files load.
		appointmentsTable.getSelectionModel().addListSelectionListener(e -> {
			int row = appointmentsTable.getSelectedRow();
			try {
				if (row < 0) {
					filesModel.clearAll();
				} else if (!e.getValueIsAdjusting()) {
					filesModel.setValues(AppointmentLogic.getInstance().getAllFilesForAppointment(appointments.get(row)));
				}
			} catch (Exception ex) {
				// A failed file load is logged and shown rather than thrown out of the Swing
				// listener.
				ErrorLogger.logExceptionAndShow(ex);
			}
		});
		JPanel tables = new JPanel(new GridLayout(2, 1, 5, 5));
		tables.add(new JScrollPane(appointmentsTable));
		tables.add(new JScrollPane(new BaseTable(filesModel)));
		getContentPane().add(labelEstabelecimento, BorderLayout.NORTH);
		getContentPane().add(tables, BorderLayout.CENTER);
		setSize(700, 500);
		setLocationRelativeTo(null);
	}

	@Override
	public void setEmpresaAndEstabelecimento(Integer empresaID, Integer estabelecimentoID) throws Exception {
		labelEstabelecimento.setText(describe(empresaID, estabelecimentoID));
		// Maps each state id to its description; an appointment whose state_id has no entry shows
		// an empty state cell.
		Map<Object, String> states = new HashMap<>();
		for (AptStateData state : AppointmentLogic.getInstance().getAllAppointmentStates()) {
			states.put(state.getId(), state.getDescription());
		}
		// Cleared first so that a second call replaces the rows instead of adding to them.
		appointments.clear();
		appointments.addAll(BaseProvider.getInstance().getEvoProvider().listLoad(AptAppointmentData.class,
				new Field("estabelecimento_id").isEqual(estabelecimentoID), new String[] { "appointment_date", "id" }));
		List<ColumnizedObjectArray> rows = new ArrayList<>();
		for (AptAppointmentData appointment : appointments) {
			// Row is [appointment_date, state description]; the flag passed as false is the second
			// argument of ColumnizedObjectArray.
			rows.add(new ColumnizedObjectArray(new Object[] { appointment.get("appointment_date"), states.get(appointment.get("state_id")) }, false));
		}
		appointmentsModel.setValues(rows);
	}
}
