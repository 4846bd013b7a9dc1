/*
 * Swing editor for one establishment of a company, holding the general fields, contact, two
 * prestador combos, observations and a history list with an inline editor. The form widgets are
 * registered by column name in a ComponentsHashtable, so clear, fill, save and setEnabled act on
 * them as one set through ComponentController. The constructor builds the widgets first, then
 * fills the combos, then registers them, because the later steps use the widgets. The panel loads
 * a record when it gets a selection event from an EmpresaPanel. setEmpresa supplies the company
 * link written by save, and setTracker supplies the window opened by the Marcações button.
 */
package shst.clientes;

import com.evolute.entity.evo.EvoDataProvider;
import com.evolute.genericpeople.EntidadeInterface;
import com.evolute.module.cursos.CursosDataProvider;
import com.evolute.module.cursos.data.CurHospitaisData;
import com.evolute.utils.Singleton;
import com.evolute.utils.data.IDObject;
import com.evolute.utils.data.MappableObject;
import com.evolute.utils.dataui.ComponentController;
import com.evolute.utils.dataui.ComponentsHashtable;
import com.evolute.utils.dataui.ControllableComponent;
import com.evolute.utils.documents.MaximumLengthDocument;
import com.evolute.utils.error.ErrorLogger;
import com.evolute.utils.tables.BaseTable;
import com.evolute.utils.tables.ColumnizedObject;
import com.evolute.utils.tables.VectorTableModel;
import com.evolute.utils.ui.DialogException;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import shst.SHSTTrackerInterface;
import shst.cursos.provider.CustomEntidadesProvider;
import shst.data.outer.EmpresasData;
import shst.data.outer.EstabelecimentosData;
import shst.data.outer.HistoricoEstabelecimentoData;
import shst.data.provider.BaseProvider;
import shst.ficha.FichaDataProvider;
import shst.medicina.prestadores.PrestadoresDataProvider;
import shst.spellchecker.SHSTSpellChecker;

public class EstabelecimentoPanel extends JPanel implements ControllableComponent<Object>, ListSelectionListener, ActionListener {

    private static final long serialVersionUID = 1L;
    /**
     * Shared by every instance: setEnabled adds one when a panel switches to enabled and subtracts
     * one when it switches back.
     */
    public static int disables = 0;
    private final EvoDataProvider provider;
    private EstabelecimentosData estabelecimento;
    private ComponentsHashtable components;
    private EmpresasData empresa;
    private JTextArea moradaText;
    private JTextField localText;
    private JTextField codigoPostalText;
    private SHSTContactoPanel contactoPanel;
    private JTextArea observacoesText;
    private JButton marcacoesButton;
    private JPanel historicoPanel;
    private JPanel listaHistoricoPanel;
    private BaseTable historicoTable;
    private HistoricoEstabelecimentoPanel edicaoHistoricoPanel;
    private CardLayout historicoCardLayout;
    private JComboBox prestadorConsultaCombo;
    private JComboBox prestadorEcdsCombo;
    private JTextField estabelecimentoText;
    private final PrestadoresDataProvider prestadoresProvider;
    private final FichaDataProvider fichaProvider;
    private SHSTTrackerInterface tracker;
    /**
     * The last value passed to setEnabled, starting as false, so each instance adds at most one to
     * disables at any time.
     */
    private boolean lastEnable = false;

    public EstabelecimentoPanel(ClientesWindow owner) throws Exception {
        super();
        provider = BaseProvider.getInstance().getEvoProvider();
        prestadoresProvider = PrestadoresDataProvider.getProvider();
        fichaProvider = FichaDataProvider.getProvider();
        setupComponents();
        fillCombos();
        setupComponentsHashtable();
    }

    private void fillCombos() throws Exception {
        // One default entry with a null id, labelled with the configured company acronym, heads
        // both combos ahead of the active prestadores.
        MappableObject prestadorDefaultGeral = new MappableObject(null, Singleton.getInstance("company_acronym"));
        prestadorDefaultGeral.nullEqualsNull(true);
        IDObject[] prestadoresConsultas = prestadoresProvider.getPrestadoresConsultasActivos();
        prestadorConsultaCombo.addItem(prestadorDefaultGeral);
        for (IDObject prestadorConsulta : prestadoresConsultas) prestadorConsultaCombo.addItem(prestadorConsulta);
        IDObject[] prestadoresEcds = prestadoresProvider.getPrestadoresECDsActivos();
        prestadorEcdsCombo.addItem(prestadorDefaultGeral);
        for (IDObject prestadorEcd : prestadoresEcds) prestadorEcdsCombo.addItem(prestadorEcd);
    }

    private void setupComponents() throws Exception {
        JPanel pad = new JPanel();
        pad.setMinimumSize(new Dimension(235, 0));
        JLabel estabelecimentoLabel = new JLabel("Designação");
        estabelecimentoText = new JTextField();
        JLabel moradaLabel = new JLabel("Morada");
        moradaText = new JTextArea();
        moradaText.setLineWrap(true);
        moradaText.setWrapStyleWord(true);
        JScrollPane moradaScroll = new JScrollPane(moradaText, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        JLabel codigoPostalLabel = new JLabel("Código Postal");
        codigoPostalText = new JTextField();
        // The postal code field takes at most 8 characters, so for example "1000-001" just fits.
        codigoPostalText.setDocument(new MaximumLengthDocument(8));
        JLabel localLabel = new JLabel("Local");
        localText = new JTextField();
        marcacoesButton = new JButton("Marcações");
        marcacoesButton.addActionListener(this);
        historicoPanel = new JPanel();
        historicoPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Histórico"));
        JPanel dadosEstabelecimentoPanel = new JPanel();
        dadosEstabelecimentoPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Geral"));
        // Only the morada row grows.
        TableLayout dadosLayout = new TableLayout(new double[] {TableLayout.MINIMUM, TableLayout.FILL}, new double[] {TableLayout.MINIMUM, TableLayout.FILL, TableLayout.MINIMUM, TableLayout.MINIMUM, TableLayout.MINIMUM});
        dadosLayout.setHGap(5);
        dadosLayout.setVGap(5);
        dadosEstabelecimentoPanel.setLayout(dadosLayout);
        dadosEstabelecimentoPanel.setMinimumSize(new Dimension(235, 50));
        dadosEstabelecimentoPanel.add(estabelecimentoLabel, new TableLayoutConstraints(0, 0, 0, 0));
        dadosEstabelecimentoPanel.add(estabelecimentoText, new TableLayoutConstraints(1, 0, 1, 0));
        dadosEstabelecimentoPanel.add(moradaLabel, new TableLayoutConstraints(0, 1, 0, 1));
        dadosEstabelecimentoPanel.add(moradaScroll, new TableLayoutConstraints(1, 1, 1, 1));
        dadosEstabelecimentoPanel.add(codigoPostalLabel, new TableLayoutConstraints(0, 2, 0, 2));
        dadosEstabelecimentoPanel.add(codigoPostalText, new TableLayoutConstraints(1, 2, 1, 2));
        dadosEstabelecimentoPanel.add(localLabel, new TableLayoutConstraints(0, 3, 0, 3));
        dadosEstabelecimentoPanel.add(localText, new TableLayoutConstraints(1, 3, 1, 3));
        // The Marcações button spans both columns of the last row.
        dadosEstabelecimentoPanel.add(marcacoesButton, new TableLayoutConstraints(0, 4, 1, 4));
        contactoPanel = new SHSTContactoPanel();
        contactoPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Contacto"));
        JPanel prestadoresPanel = new JPanel();
        prestadoresPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Prestadores"));
        JLabel prestadorConsultaLabel = new JLabel("Consultas");
        prestadorConsultaCombo = new JComboBox();
        JLabel prestadorEcdsLabel = new JLabel("ECDs");
        prestadorEcdsCombo = new JComboBox();
        observacoesText = new JTextArea();
        observacoesText.setLineWrap(true);
        observacoesText.setWrapStyleWord(true);
        JScrollPane observacoesScp = new JScrollPane(observacoesText, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        JPanel panelObservacoes = new JPanel(new BorderLayout());
        panelObservacoes.add(observacoesScp, BorderLayout.CENTER);
        panelObservacoes.setBorder(BorderFactory.createTitledBorder("Observações"));
        // The left column takes 40% of the width. History fills rows 1 and 2 on the left, while
        // prestadores and observations stack on the right, and observations take any extra height.
        TableLayout layout = new TableLayout(new double[] {.4, TableLayout.FILL}, new double[] {TableLayout.MINIMUM, TableLayout.MINIMUM, TableLayout.FILL});
        layout.setHGap(5);
        layout.setVGap(5);
        this.setLayout(layout);
        this.add(dadosEstabelecimentoPanel, new TableLayoutConstraints(0, 0));
        this.add(contactoPanel, new TableLayoutConstraints(1, 0));
        this.add(historicoPanel, new TableLayoutConstraints(0, 1, 0, 2));
        this.add(prestadoresPanel, new TableLayoutConstraints(1, 1));
        this.add(panelObservacoes, new TableLayoutConstraints(1, 2));
        listaHistoricoPanel = new JPanel();
        listaHistoricoPanel.setLayout(new TableLayout(new double[][] {{TableLayout.FILL}, {TableLayout.FILL}}));
        VectorTableModel<Object> historicoModel = new VectorTableModel<>(new String[] {"Data", "Texto"});
        historicoTable = new BaseTable(historicoModel);
        historicoTable.setToolTipColumn(1);
        historicoTable.fixColumnWidth(0, 150);
        historicoTable.setNonResizableNorReordable();
        JScrollPane listaHistoricoScp = new JScrollPane(historicoTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        listaHistoricoPanel.add(listaHistoricoScp, new TableLayoutConstraints(0, 0));
        historicoCardLayout = new CardLayout();
        edicaoHistoricoPanel = new HistoricoEstabelecimentoPanel(this);
        historicoPanel.setLayout(historicoCardLayout);
        // These card names must match the strings given to historicoCardLayout.show to switch
        // between the list and the editor.
        historicoPanel.add("LIST_PANEL", listaHistoricoPanel);
        historicoPanel.add("EDIT_PANEL", edicaoHistoricoPanel);
        // A click on any history row opens the editor. Row 0 is the "NOVO EVENTO..." placeholder,
        // which is not a HistoricoEstabelecimentoData, so the editor gets null for a new entry;
        // stored rows are passed as they are.
        historicoTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                int selected = historicoTable.getSelectedRow();
                // This skips events with no selection and events still adjusting during a drag.
                if (selected == -1 || e.getValueIsAdjusting()) return;
                Object row = ((VectorTableModel<?>) historicoTable.getModel()).getRowAt(selected);
                // Clearing the selection lets the same row be clicked again later. The event it
                // fires has no selected row, so the check above ignores it.
                historicoTable.clearSelection();
                edicaoHistoricoPanel.setEstabelecimento(estabelecimento);
                if (row == null || !(row instanceof HistoricoEstabelecimentoData)) {
                    edicaoHistoricoPanel.fill(null);
                } else {
                    edicaoHistoricoPanel.fill(row);
                }
                historicoCardLayout.show(historicoPanel, "EDIT_PANEL");
            }
        });
        TableLayout prestadoresLayout = new TableLayout(new double[] {TableLayout.FILL}, new double[] {TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.FILL});
        prestadoresLayout.setHGap(1);
        prestadoresLayout.setVGap(1);
        prestadoresPanel.setLayout(prestadoresLayout);
        prestadoresPanel.add(prestadorConsultaLabel, new TableLayoutConstraints(0, 0));
        prestadoresPanel.add(prestadorConsultaCombo, new TableLayoutConstraints(0, 1));
        prestadoresPanel.add(prestadorEcdsLabel, new TableLayoutConstraints(0, 2));
        prestadoresPanel.add(prestadorEcdsCombo, new TableLayoutConstraints(0, 3));
        SHSTSpellChecker.getInstance().attachSpellCheckToComponent(estabelecimentoText);
        SHSTSpellChecker.getInstance().attachSpellCheckToComponent(moradaText);
        SHSTSpellChecker.getInstance().attachSpellCheckToComponent(localText);
        SHSTSpellChecker.getInstance().attachSpellCheckToComponent(codigoPostalText);
        SHSTSpellChecker.getInstance().attachSpellCheckToComponent(observacoesText);
    }

    /**
     * The keys are EstabelecimentosData column names, and fill and save match them against the
     * record's fields. observacoesText is stored under "historico".
     */
    private void setupComponentsHashtable() {
        components = new ComponentsHashtable();
        components.putComponent("nome", estabelecimentoText);
        components.putComponent("morada", moradaText);
        components.putComponent("localidade", localText);
        components.putComponent("codigo_postal", codigoPostalText);
        components.putComponent("to_contacto_id", contactoPanel);
        components.putComponent("historico", observacoesText);
        components.putComponent("prestador_consulta_id", prestadorConsultaCombo);
        components.putComponent("prestador_ecds_id", prestadorEcdsCombo);
    }

    @Override
    public void clear() {
        // This resets every registered widget, removes all history rows and drops the current
        // record, so the next save builds a new EstabelecimentosData.
        String[] names = components.keySet().toArray(new String[0]);
        ComponentController.clear(names, components);
        clearHistorico();
        estabelecimento = null;
    }

    @Override
    public void fill(Object value) {
        // clear runs first, so fill(null) leaves every widget empty and the history table without
        // rows.
        clear();
        estabelecimento = (EstabelecimentosData) value;
        if (estabelecimento != null) {
            ComponentController.fill(estabelecimento.getPropertiesValues(estabelecimento.getFieldNames()), components);
            reloadHistorico();
        }
    }

    @Override
    public Object save() {
        // With no loaded record, save creates one. Otherwise it writes the widget values into the
        // loaded record object in place.
        if (estabelecimento == null) estabelecimento = new EstabelecimentosData();
        String[] names = components.keySet().toArray(new String[0]);
        HashMap<String, Object> hash = new HashMap<>();
        ComponentController.save(names, hash, components);
        estabelecimento.setHashData(hash);
        // The company comes from setEmpresa; if that was never called, null is passed here.
        estabelecimento.set("to_empresa_id", empresa);
        return estabelecimento;
    }

    // If there is a matching local entity, update it
    public void postSave() {
        if (estabelecimento != null) {
            // Runs only when the establishment id also exists as a CurHospitaisData. That entity
            // is then updated from the entity loaded by CustomEntidadesProvider, and any failure
            // is only logged.
            CursosDataProvider cursosProvider = CursosDataProvider.getProvider();
            CurHospitaisData curEntidade = cursosProvider.getHospitalByID(estabelecimento.getId());
            if (curEntidade != null) {
                try {
                    CustomEntidadesProvider entProvider = CustomEntidadesProvider.getProvider();
                    EntidadeInterface entidadeI = entProvider.loadEntidade(estabelecimento.getId());
                    cursosProvider.updateEntidade(curEntidade, entidadeI);
                }
                catch (Exception ex) {
                    ErrorLogger.logException(ex);
                }
            }
        }
        // Refills from the record object held in memory, not from a new database load, and reloads
        // the history.
        reload();
    }

    @Override
    public void setEnabled(boolean enable) {
        super.setEnabled(enable);
        String[] names = components.keySet().toArray(new String[0]);
        ComponentController.setEnabled(names, enable, components);
        // Only a real change of state moves the shared counter. For example, the calls true, true,
        // false add one and then take it away, leaving disables where it started.
        if (enable != lastEnable) {
            if (enable) disables++;
            else disables--;
            lastEnable = enable;
        }
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        Object source = e.getSource();
        // Only selections coming from an EmpresaPanel are handled. Events from any other source
        // are ignored.
        if (source instanceof EmpresaPanel) {
            Integer id = ((EmpresaPanel) source).getSelectedEstabelecimento();
            // A null id clears the panel. A load error is shown in a dialog and also clears the
            // panel, so old values are not left on screen.
            if (id != null) {
                try {
                    EstabelecimentosData estab = (EstabelecimentosData) provider.load(EstabelecimentosData.class, id);
                    fill(estab);
                } catch (Exception ex) {
                    DialogException.showExceptionMessage(ex, "Erro a carregar o estabelecimento", true);
                    this.clear();
                }
            } else {
                this.clear();
            }
        }
    }

    public void reload() {
        fill(estabelecimento);
    }

    public void setEmpresa(EmpresasData empresa) {
        this.empresa = empresa;
    }

    /**
     * This needs a loaded estabelecimento, and fill calls it only then. The table always starts
     * with the placeholder row, followed by the stored history. Any error is shown in a dialog,
     * and the list card is shown either way.
     */
    protected void reloadHistorico() {
        try {
            List<HistoricoEstabelecimentoData> historicoCollection = fichaProvider.getHistoricoByEstabelecimento(estabelecimento.getId());
            List<ColumnizedObject> historico = new LinkedList<>();
            historico.add(new ColumnizedObject() {

                @Override
                public Object getValue(int col) {
                    // Column 0 is blank and column 1 holds the prompt; any other column gives
                    // null.
                    switch (col) {
                        case 0: return "";
                        case 1: return "NOVO EVENTO...";
                    }
                    return null;
                }
            });
            // With a null collection, only the placeholder row is shown.
            if (historicoCollection != null) historico.addAll(historicoCollection);
            // The selection is cleared before the rows are replaced. The event this fires has no
            // selected row, so the table listener ignores it.
            historicoTable.clearSelection();
            ((VectorTableModel) historicoTable.getModel()).setValues(historico);
        } catch (Exception ex) {
            DialogException.showExceptionMessage(ex, "Erro a carregar as Marcações", true);
        }
        showHistorico();
    }

    protected void showHistorico() {
        historicoCardLayout.show(historicoPanel, "LIST_PANEL");
    }

    /**
     * This also removes the placeholder, so a cleared panel offers no new-event row until
     * reloadHistorico runs.
     */
    protected void clearHistorico() {
        ((VectorTableModel<?>) historicoTable.getModel()).clearAll();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source.equals(marcacoesButton)) {
            // The click needs both a company and a loaded establishment; otherwise it does
            // nothing.
            if (empresa == null || estabelecimento == null) return;
            try {
                // The window is made visible before the ids are passed to it. If no tracker was
                // set, or an id is not an Integer, the exception is only logged.
                tracker.getHSTrabalhoWindow().setVisible(true);
                tracker.getHSTrabalhoWindow().setEmpresaAndEstabelecimento((Integer) empresa.get("id"), (Integer) estabelecimento.get("id"));
            } catch (Exception ex) {
                ErrorLogger.logException(ex);
            }
        }
    }

    /**
     * Must be called before the Marcações button is used, or the click only logs an exception.
     */
    public void setTracker(SHSTTrackerInterface tracker) {
        this.tracker = tracker;
    }
}
