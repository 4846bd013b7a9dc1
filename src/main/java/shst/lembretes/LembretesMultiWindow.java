/*
 * Shows a window that lists reminders from LembretesDataProvider, narrowed by a type combo and by
 * company and establishment text filters, and lets the user treat or delete the selected ones. The
 * constructor builds components, layout and listeners, then calls refresh(), which runs reload()
 * under a wait cursor and shows any error. reload() copies the combo choice into the tipo field,
 * queries the provider with getFilter(), fills the table and resets the status text. Treating a
 * reminder switches on tipo to pick a window from the tracker, hands it the row's ids, deletes the
 * handled reminders and refreshes. Deleting asks for confirmation, removes each selected reminder
 * by ID and refreshes.
 */
package shst.lembretes;

import com.evolute.swing.combobox.EvoCombo;
import com.evolute.swing.combobox.EvoComboAdapter;
import com.evolute.swing.layout.TableLayoutUtils;
import com.evolute.swing.panel.EvoPanel;
import com.evolute.swing.table.EvoTable;
import com.evolute.swing.table.EvoTableAdapter;
import com.evolute.utils.Singleton;
import com.evolute.utils.data.IDObject;
import com.evolute.utils.error.ErrorLogger;
import com.evolute.utils.images.ImageException;
import com.evolute.utils.sql.Expression;
import com.evolute.utils.sql.Field;
import com.evolute.utils.strings.StringPlainer;
import com.evolute.utils.tables.ColumnizedObjectArray;
import com.evolute.utils.tables.VectorTableModel;
import com.evolute.utils.tracker.TrackableWindow;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import shst.SHSTTracker;
import shst.SHSTTrackerInterface;
import shst.clientes.ClientesWindow;
import shst.higiene.alimentar.marcacoes.MarcacoesHSAlimentarInterface;
import shst.higiene.trabalho.marcacoes.MarcacoesHSTrabalhoInterface;
import shst.img.icons.SHSTIcon;
import shst.lembretes.LembretesConstants.TIPO;
import shst.medicina.multi.MultiMarcacoesWindow;
import shst.ui.SHSTFrame;

/**
 * The TrackableWindow contract is met by open(), close() and closeIfPossible().
 */
public class LembretesMultiWindow extends SHSTFrame implements TrackableWindow {
	private static final long serialVersionUID = 1L;

	/**
	 * Indexes into a row's values. They match the header order in the model below (Empresa is 1,
	 * Estabelecimento is 2, Trabalhador is 5), so reordering the headers means updating these.
	 */
	private static final int COL_EMPRESA = 1;
	private static final int COL_ESTABELECIMENTO = 2;
	private static final int COL_TRABALHADOR = 5;

	@SuppressWarnings("hiding")
	public static final String TITLE = "Lembretes";

	public static final int _WIDTH = 1024;
	public static final int _HEIGHT = 700;

	private final JButton buttonFilterApply = new JButton("Aplicar", SHSTIcon.LEMBRETES.FILTER_APPLY.getIcon());
	private final JButton buttonFilterClear = new JButton("Limpar", SHSTIcon.LEMBRETES.FILTER_CLEAR.getIcon());

	/**
	 * The row values are read back by index through the COL_ constants, so the column order here
	 * is relied on.
	 */
	private final VectorTableModel<ColumnizedObjectArray> model = new VectorTableModel<>(
	    new String[] { "Descrição", "Empresa", "Estabelecimento", "Localidade", "Data", "Trabalhador" });

	private final EvoTable<ColumnizedObjectArray> table = new EvoTable<>(model);
	private final JScrollPane scrollTable = new JScrollPane(table);

	private final JTextField textEmpresa = new JTextField(14);
	private final JTextField textEstabelecimento = new JTextField(14);

	private final EvoPanel panelFilter = new EvoPanel();

	private final JLabel labelStatus = new JLabel();
	private final EvoPanel panelStatus = new EvoPanel();

	private final JLabel labelIcon = new JLabel(SHSTIcon.LOGIN_WINDOW.LEMBRETES.getIcon());
	private final EvoCombo<TIPO> comboType = new EvoCombo<>();

	/**
	 * Type used by the latest reload. It is null when the combo has no type chosen, and the treat
	 * action stays disabled while it is null.
	 */
	private TIPO tipo = null;
	/**
	 * Rows returned by the latest provider query, which are also the rows handed to the table.
	 */
	private Vector<ColumnizedObjectArray> allRows = null;

	/**
	 * Enabled only while rows are selected and a type is loaded. The table selection listener
	 * keeps this up to date.
	 */
	private final AbstractAction actionTratar = new AbstractAction() {
		private static final long serialVersionUID = 1L;

		@Override
		public void actionPerformed(final ActionEvent e) {
			atender();
		}
	};

	private final AbstractAction actionApagar = new AbstractAction() {
		private static final long serialVersionUID = 1L;

		@Override
		public void actionPerformed(final ActionEvent e) {
			deleteSelected();
		}
	};

	private final AbstractAction actionRefresh = new AbstractAction() {
		private static final long serialVersionUID = 1L;

		@Override
		public void actionPerformed(final ActionEvent e) {
			refresh();
		}
	};

	/**
	 * setupComponents must run before setupLayout, because the layout places the combo label that
	 * setupComponents creates with setLabel. The final refresh() loads the first list using the
	 * combo's starting selection and empty filters.
	 */
	public LembretesMultiWindow() throws ImageException, IOException {
		setTitle(TITLE);
		setSize(_WIDTH, _HEIGHT);

		setupComponents();
		setupLayout();
		setupListeners();

		setLocationRelativeTo(null);

		refresh();
	}

	private void setupComponents() {
		this.comboType.setNull(null);
		this.comboType.addRow(TIPO.MEDICINA);
		this.comboType.addRow(TIPO.HS_TRABALHO);
		// The food-hygiene type is offered only when the tracker reports it is available, so
		// atender can only meet HS_ALIMENTAR in that case.
		if (SHSTTracker.getInstance().hasAlimentar()) {
			this.comboType.addRow(TIPO.HS_ALIMENTAR);
		}
		this.comboType.addRow(TIPO.EMPRESA);
		this.comboType.setLabel("Tipo");

		this.panelFilter.setLabel("Filtro");

		this.panelStatus.setBorder(BorderFactory.createEtchedBorder());

		// Everything starts disabled: the filter fields are empty and no row is selected yet.
		this.buttonFilterApply.setEnabled(false);
		this.buttonFilterClear.setEnabled(false);
		this.actionTratar.setEnabled(false);
		this.actionApagar.setEnabled(false);

		this.table.addAction(actionRefresh, SHSTIcon.LEMBRETES.REFRESH, null, "Recarregar lembretes");
		this.table.addAction(actionTratar, SHSTIcon.LEMBRETES.CHECK, null, "Tratar lembrete");
		this.table.addAction(actionApagar, SHSTIcon.LEMBRETES.DELETE, null, "Apagar lembrete");
		this.table.setShowActions(true);
	}

	private void setupListeners() {
		// Any edit enables Apply, because the fields no longer match the loaded list. Clear stays
		// enabled only while either field has text. For example, deleting the last character of
		// Empresa while Estabelecimento is empty disables Clear but leaves Apply on, so the
		// unfiltered list can be loaded.
		final DocumentListener filterChangedListener = new DocumentListener() {
			@Override
			public void removeUpdate(final DocumentEvent e) {
				buttonFilterApply.setEnabled(true);
				buttonFilterClear.setEnabled(!textEmpresa.getText().isEmpty() || !textEstabelecimento.getText().isEmpty());
			}

			@Override
			public void insertUpdate(final DocumentEvent e) {
				buttonFilterApply.setEnabled(true);
				buttonFilterClear.setEnabled(!textEmpresa.getText().isEmpty() || !textEstabelecimento.getText().isEmpty());
			}

			@Override
			public void changedUpdate(final DocumentEvent e) {
				buttonFilterApply.setEnabled(true);
				buttonFilterClear.setEnabled(!textEmpresa.getText().isEmpty() || !textEstabelecimento.getText().isEmpty());
			}
		};

		this.textEmpresa.getDocument().addDocumentListener(filterChangedListener);
		this.textEstabelecimento.getDocument().addDocumentListener(filterChangedListener);

		this.buttonFilterClear.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				// Setting the text fires the document listener, which enables Apply. Clearing does
				// not reload by itself.
				textEmpresa.setText(null);
				textEstabelecimento.setText(null);
			}
		});

		this.buttonFilterApply.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				refresh();
			}
		});

		this.table.addEvoTableListener(new EvoTableAdapter<ColumnizedObjectArray>() {
			// Both row actions need one or more selected rows; treating also needs a chosen type,
			// since the type decides which window treats the rows.
			public void selectionChanged(final List<ColumnizedObjectArray> selected) {
				actionTratar.setEnabled(!selected.isEmpty() && tipo != null);
				actionApagar.setEnabled(!selected.isEmpty());
				updateStatus(selected);
			}
		});

		// A type change reloads at once, unlike the text filters, which wait for Apply.
		this.comboType.addEvoComboListener(new EvoComboAdapter<TIPO>() {
			@Override
			public void selectionChanged(final TIPO row) {
				refresh();
			}
		});
	}

	/**
	 * Only a "yes" answer deletes. Cancel, "no" and closing the dialog do nothing.
	 */
	private void deleteSelected() {
		final boolean ok = ( JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(this, "Tem a certeza que deseja remover o(s) lembrete(s) seleccionado(s)?", "Confirmação",
		    JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null));
		if (ok) {
			try {
				// Each reminder is deleted in its own provider call. If one fails, the remaining
				// rows and the refresh are skipped, and the error is shown with earlier deletions
				// already done.
				for (final ColumnizedObjectArray row : this.table.getSelectedRows()) {
					delete(row);
				}
				refresh();
			} catch (final Exception e) {
				ErrorLogger.logExceptionAndShow(e);
			}
		}
	}

	private void delete(final ColumnizedObjectArray row) throws Exception {
		LembretesDataProvider.getProvider().apagarLembreteByID(row.getID());
	}

	private void setupLayout() {
		TableLayout layout;

		// Main layout.
		{
			// One column with two rows: the top panel at its minimum height, and the table taking
			// all remaining height.
			layout = new TableLayout(new double[] { TableLayout.FILL }, new double[] { TableLayout.MINIMUM, TableLayout.FILL });
			layout.setVGap(5);
			layout.setHGap(5);
			this.getContentPane().setLayout(layout);
		}

		// Status
		{
			this.panelStatus.setLayout(new BorderLayout(5, 5));
			this.panelStatus.add(this.labelStatus);
		}

		// Selection Overview Layout
		JPanel panelOverview = null;
		{
			// The combo label and combo sit on row 0, and the status panel spans both columns of
			// row 1.
			layout = new TableLayout(new double[] { TableLayout.MINIMUM, TableLayout.MINIMUM }, new double[] { TableLayout.MINIMUM, TableLayout.FILL });
			layout.setVGap(5);
			layout.setHGap(5);
			panelOverview = new JPanel(layout);
			panelOverview.add(this.comboType.getLabel(), new TableLayoutConstraints(0, 0));
			panelOverview.add(this.comboType, new TableLayoutConstraints(1, 0));
			panelOverview.add(this.panelStatus, new TableLayoutConstraints(0, 1, 1, 1));
		}

		// Filter Layout
		JPanel panelFilterButtons;
		{
			// The FILL first row pushes Clear and Apply to the bottom of their column.
			layout = new TableLayout(new double[] { TableLayout.MINIMUM }, new double[] { TableLayout.FILL, TableLayout.MINIMUM, TableLayout.MINIMUM });
			layout.setVGap(5);
			layout.setHGap(5);
			panelFilterButtons = new JPanel(layout);
			panelFilterButtons.add(this.buttonFilterClear, new TableLayoutConstraints(0, 1));
			panelFilterButtons.add(this.buttonFilterApply, new TableLayoutConstraints(0, 2));

			// Labels go in column 0 and fields in column 1. A vertical separator in column 2 and
			// the button panel in column 3 each span all three rows.
			layout = new TableLayout(new double[] { TableLayout.MINIMUM, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.MINIMUM }, new double[] { TableLayout.MINIMUM, TableLayout.MINIMUM, TableLayout.MINIMUM });
			layout.setVGap(5);
			layout.setHGap(5);
			this.panelFilter.setLayout(layout);
			this.panelFilter.add(new JLabel("Empresa"), new TableLayoutConstraints(0, 0));
			this.panelFilter.add(this.textEmpresa, new TableLayoutConstraints(1, 0));
			this.panelFilter.add(new JLabel("Estabelecimento"), new TableLayoutConstraints(0, 1));
			this.panelFilter.add(this.textEstabelecimento, new TableLayoutConstraints(1, 1));
			this.panelFilter.add(new JSeparator(SwingConstants.VERTICAL), new TableLayoutConstraints(2, 0, 2, 2));
			this.panelFilter.add(panelFilterButtons, new TableLayoutConstraints(3, 0, 3, 2));
		}

		// Top Layout
		JPanel panelTop;
		{
			// The empty FILL column 2 pushes the filter panel to the right edge.
			layout = new TableLayout(new double[] { TableLayout.MINIMUM, TableLayout.MINIMUM, TableLayout.FILL, TableLayout.MINIMUM }, new double[] { TableLayout.MINIMUM });
			layout.setVGap(5);
			layout.setHGap(10);
			panelTop = new JPanel(layout);
			panelTop.add(this.labelIcon, new TableLayoutConstraints(0, 0));
			panelTop.add(panelOverview, new TableLayoutConstraints(1, 0));
			panelTop.add(this.panelFilter, new TableLayoutConstraints(3, 0));
		}

		this.getContentPane().add(panelTop, new TableLayoutConstraints(0, 0));
		this.getContentPane().add(this.scrollTable, new TableLayoutConstraints(0, 1));

		TableLayoutUtils.getInstance().addMargins(this.getContentPane());
	}

	/**
	 * Builds a LIKE condition on the plain company name and one on the plain establishment name,
	 * each wrapping the StringPlainer form of the typed text in %…%. When both fields have text
	 * they are joined with AND. When both are empty the method returns null.
	 */
	private Expression getFilter() {
		Expression result = null;

		final String empresa = this.textEmpresa.getText();
		final String estabelecimento = this.textEstabelecimento.getText();

		if (!empresa.isEmpty()) {
			result = new Field("empresas.designacao_social_plain").isLike("%" + StringPlainer.convertString(empresa) + "%");
		}

		if (!estabelecimento.isEmpty()) {
			final Expression extEst = new Field("estabelecimentos.nome_plain").isLike("%" + StringPlainer.convertString(estabelecimento) + "%");
			result = (result == null ? extEst : result.and(extEst));
		}

		return result;
	}

	private void reload() throws Exception {
		// The table is cleared first. If the query below throws, the table stays empty while tipo
		// already holds the new type.
		this.table.clearTable();

		this.tipo = (TIPO) this.comboType.getSelectedRow();

		this.allRows = LembretesDataProvider.getProvider().getLembretesByTipo(this.tipo, getFilter());

		this.table.setValues(this.allRows);
		// Passing null makes the status show zero selected, since the new values replace the table
		// contents.
		updateStatus(null);

		// The table now matches the filter fields, so Apply stays off until they are edited again.
		this.buttonFilterApply.setEnabled(false);
	}

	/**
	 * The switch needs a non-null tipo, because switching on a null enum throws
	 * NullPointerException. The action is enabled only when tipo is set and rows are selected. Any
	 * exception from a handler is logged and shown.
	 */
	private void atender() {
		try {
			final List<ColumnizedObjectArray> rows = this.table.getSelectedRows();

			if (!rows.isEmpty()) {
				final SHSTTrackerInterface tracker = (SHSTTrackerInterface) Singleton.getInstance("SHST_TRACKER");
				switch (this.tipo) {
					case MEDICINA:
						atenderTrabalhador(tracker.getMultiMarcacoesWindow(), rows);
						break;
					case HS_TRABALHO:
						atenderHSTrabalho(tracker.getHSTrabalhoWindow(), rows);
						break;
					case HS_ALIMENTAR:
						atenderHSAlimentar(tracker.getHSAlimentarWindow(), rows);
						break;
					case EMPRESA:
						atenderEmpresa(tracker.getClientesWindow(), rows);
						break;
					default:
						break;
				}

			}
		} catch (final Exception e) {
			ErrorLogger.logExceptionAndShow(e);
		}
	}

	/**
	 * Precondition: rows is non-empty, otherwise row is null and getValue fails. Only the first
	 * selected row is used. Its company opens in the clients window, and then only that reminder
	 * is deleted.
	 */
	private void atenderEmpresa(final ClientesWindow window, final List<ColumnizedObjectArray> rows) throws Exception {
		final ColumnizedObjectArray row = (rows.isEmpty() ? null : rows.get(0));

		final IDObject empresaObject = ( IDObject) row.getValue(COL_EMPRESA);

		window.setVisible(true);
		window.setEmpresa(empresaObject.getID());

		LembretesDataProvider.getProvider().apagarLembreteByID(row.getID());

		refresh();
	}

	/**
	 * Precondition: rows is non-empty. Only the first row is used: its company and establishment
	 * IDs are passed to the work-hygiene window, and only its reminder is deleted.
	 */
	private void atenderHSTrabalho(final MarcacoesHSTrabalhoInterface window, final List<ColumnizedObjectArray> rows) throws Exception {
		final ColumnizedObjectArray row = (rows.isEmpty() ? null : rows.get(0));

		final IDObject estabelecimentoObject = ( IDObject) row.getValue(COL_ESTABELECIMENTO);
		final IDObject empresaObject = ( IDObject) row.getValue(COL_EMPRESA);

		window.setVisible(true);
		window.setEmpresaAndEstabelecimento(empresaObject.getID(), estabelecimentoObject.getID());

		LembretesDataProvider.getProvider().apagarLembreteByID(row.getID());

		refresh();
	}

	/**
	 * Precondition: rows is non-empty. This works like atenderHSTrabalho, but for the food-hygiene
	 * window.
	 */
	private void atenderHSAlimentar(final MarcacoesHSAlimentarInterface window, final List<ColumnizedObjectArray> rows) throws Exception {
		final ColumnizedObjectArray row = (rows.isEmpty() ? null : rows.get(0));

		final IDObject estabelecimentoObject = ( IDObject) row.getValue(COL_ESTABELECIMENTO);
		final IDObject empresaObject = ( IDObject) row.getValue(COL_EMPRESA);

		window.setVisible(true);
		window.setEmpresaAndEstabelecimento(empresaObject.getID(), estabelecimentoObject.getID());

		LembretesDataProvider.getProvider().apagarLembreteByID(row.getID());

		refresh();
	}

	/**
	 * Precondition: rows is non-empty. Every selected row whose establishment equals the first
	 * row's is treated in one batch. For example, with A (establishment 1, worker 10), B
	 * (establishment 2, worker 11) and C (establishment 1, worker 12), workers 10 and 12 go to the
	 * window, reminders A and C are deleted in one call, and B stays listed.
	 */
	private void atenderTrabalhador(final MultiMarcacoesWindow window, final List<ColumnizedObjectArray> rows) throws Exception {
		final ColumnizedObjectArray row = (rows.isEmpty() ? null : rows.get(0));

		final IDObject estabelecimentoObject = ( IDObject) row.getValue(COL_ESTABELECIMENTO);
		final IDObject empresaObject = ( IDObject) row.getValue(COL_EMPRESA);

		final List<Integer> trabalhadoresIDs = new LinkedList<>();
		final List<Integer> lembretesIDs = new LinkedList<>();

		// Only the selected reminders of the first row's establishment are handled together
		for (final ColumnizedObjectArray currentRow : rows) {
			final IDObject currentTrabalhadorObject = ( IDObject) currentRow.getValue(COL_TRABALHADOR);
			final IDObject currentEstabelecimentoObject = ( IDObject) currentRow.getValue(COL_ESTABELECIMENTO);

			// The comparison uses IDObject.equals, not a direct ID comparison.
			if (estabelecimentoObject.equals(currentEstabelecimentoObject)) {
				trabalhadoresIDs.add(currentTrabalhadorObject.getID());
				lembretesIDs.add(currentRow.getID());
			}
		}

		window.open();
		window.setEmpresaAndEstabelecimento(empresaObject.getID(), estabelecimentoObject.getID(), trabalhadoresIDs);
		// The IDs are deleted in a single provider call with an array sized to the list.
		LembretesDataProvider.getProvider().apagarLembreteByID(lembretesIDs.toArray(new Integer[lembretesIDs.size()]));

		refresh();
	}

	public void close() {
		// The hide and dispose are queued on the Swing event thread rather than run at once.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				setVisible(false);
				dispose();
			}
		});
	}

	/**
	 * close() only schedules the dispose, and this method returns true in every case.
	 */
	public boolean closeIfPossible() {
		close();
		return true;
	}

	public void refresh() {
		try {
			// The finally block restores the default cursor even when reload fails.
			this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			reload();
		} catch (final Exception e) {
			ErrorLogger.logExceptionAndShow(e);
		} finally {
			this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * A null selection counts as zero. For example, with 12 loaded rows and 3 selected, the label
	 * reads Total: <b>12</b><br>Seleccionados: <b>3</b> inside html tags.
	 */
	private void updateStatus(final List<ColumnizedObjectArray> selected) {

		String statusMessage = getTitleStatusMessage();

		final int size = (selected == null ? 0 : selected.size());

		statusMessage += "<br>Seleccionados: <b>" + size + "</b>";

		this.labelStatus.setText("<html>" + (statusMessage == null ? "" : statusMessage) + "</html>");
	}

	private String getTitleStatusMessage() {
		// The total counts the table's current values, which are the rows of the latest load.
		final int size = this.table.getValues().size();

		return "Total: <b>" + size + "</b>";
	}

	@Override
	public void open() {
		setVisible(true);
	}
}
