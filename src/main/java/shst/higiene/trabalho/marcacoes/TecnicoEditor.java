/*
 * Modal dialog that lists HST technicians and lets the user edit one of them or create a new one.
 * The table is filled once from the provider's technician rows. Picking a row copies its name,
 * initials, colour and superior flag into the form and remembers its id. "Novo" clears the form
 * for a new record. OK writes the form through the persistence layer, so after the dialog closes
 * the caller can read getID() and getIsNew() to learn which technician was saved or chosen.
 */
package shst.higiene.trabalho.marcacoes;

import com.evolute.entity.evo.EvoDataProvider;
import com.evolute.utils.strings.StringPlainer;
import com.evolute.utils.tables.BaseTable;
import com.evolute.utils.tables.ColumnizedObjectArray;
import com.evolute.utils.tables.VectorTableModel;
import com.evolute.utils.ui.CustomJDialog;
import com.evolute.utils.ui.DialogException;
import com.evolute.utils.ui.button.BetterButtonGroup;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import shst.data.outer.MarcacoesTecnicosHstData;
import shst.data.provider.BaseProvider;
import shst.higiene.HigieneDataProvider;
import shst.spellchecker.SHSTSpellChecker;

public class TecnicoEditor extends CustomJDialog implements ActionListener, ListSelectionListener
{
	private static final long serialVersionUID = 1L;
	/**
	 * Persistence provider that save() uses to load an existing technician by id before
	 * overwriting its fields.
	 */
	private final EvoDataProvider JDO;
	private final HigieneDataProvider provider;
	private BaseTable table;
	private VectorTableModel<ColumnizedObjectArray> model;
	private JButton okButton;
	private JButton cancelarButton;
	private JButton novoButton;
	private JTextField nomeText;
	private JTextField iniciaisText;
	private JCheckBox checkSuperior;
	/**
	 * Id of the technician currently in the form. It is set from the selected row, or from the
	 * generated key after a new record is saved. It is null while a new record is being entered
	 * and after Cancel.
	 */
	private Integer id;
	/**
	 * Becomes true once "Novo" is pressed and is never reset, so the caller can tell that a record
	 * was created rather than edited.
	 */
	private boolean isNew = false;
	private BetterButtonGroup corGroup;
	/**
	 * One radio button per entry of HigieneDataProvider.CORES_TECNICOS, in the same order, so a
	 * button's position matches the colour array index.
	 */
	private JRadioButton cores[];

	public TecnicoEditor(JFrame owner) throws Exception {
		super(owner, true);
		this.provider = HigieneDataProvider.getProvider();
		this.JDO = BaseProvider.getInstance().getEvoProvider();
		setupComponents();
	}

	private void setupComponents() throws Exception {
		this.setSize(600,300);
		this.setResizable(false);
		this.setTitle("Criar/Editar Técnico");
		centerSuper();
		// The four column names follow the order of values in each provider row; valueChanged
		// reads them back by index 0 to 3 with these types: name, initials, colour value and
		// superior flag.
		model = new VectorTableModel<ColumnizedObjectArray>(new String[]{"Nome", "Iniciais", "Cor", "Superior"});
		table = new BaseTable(model);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setTableCellRenderer(new TecnicoRenderer());
		JScrollPane scp = new JScrollPane();
		scp.setMinimumSize(new Dimension(300,200));
		scp.setMaximumSize(new Dimension(300,200));
		scp.setPreferredSize(new Dimension(300,200));
		scp.setSize(new Dimension(300,200));
		scp.setViewportView(table);
		scp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

		// The name column keeps 200 of the 300-pixel scroll pane, leaving the rest for the
		// narrower columns.
		table.fixColumnWidth(0, 200);
		table.setNonResizableNorReordable();
		// Registering the dialog here is what links table clicks to valueChanged; "Novo" later
		// removes it again.
		table.getSelectionModel().addListSelectionListener(this);

		Object obj[][] = provider.getAllTecnicosHST();
		Vector<ColumnizedObjectArray> tecnicosHST = new Vector<ColumnizedObjectArray>();
		for(Object element[] : obj){
			tecnicosHST.add(new ColumnizedObjectArray(element,true));
		}
		model.setValues(tecnicosHST);

		okButton = new JButton("OK");
		cancelarButton = new JButton("Cancelar");
		novoButton = new JButton("Novo");
		okButton.addActionListener(this);
		cancelarButton.addActionListener(this);
		novoButton.addActionListener(this);

		nomeText = new JTextField();
		// All inputs start disabled and are only enabled by selecting a row or pressing "Novo", so
		// nothing can be typed before the dialog knows whether it is editing or creating.
		nomeText.setEnabled(false);

		iniciaisText = new JTextField();
		iniciaisText.setEnabled(false);

		checkSuperior = new JCheckBox("Técnico Superior");
		checkSuperior.setEnabled(false);

		JPanel corPanel = new JPanel();
		corPanel.setLayout(new BoxLayout(corPanel,BoxLayout.Y_AXIS));
		corGroup = new BetterButtonGroup(false);
		cores = new JRadioButton[HigieneDataProvider.CORES_TECNICOS.length];
		for(int n=0; n<HigieneDataProvider.CORES_TECNICOS.length; n++){
			// The label is only blank spaces, so the button shows mostly as a swatch of the
			// background colour set on the next line.
			cores[n] = new JRadioButton("            ");
			cores[n].setBackground(HigieneDataProvider.CORES_TECNICOS[n]);
			corPanel.add(cores[n]);
			corGroup.add(cores[n]);
		}
		JScrollPane corScroll = new JScrollPane(corPanel,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

		/* Layout de toda a janela (Main Layout) */
		TableLayout tableLayout = new TableLayout(new double[]{TableLayout.FILL,TableLayout.FILL,TableLayout.FILL},new double[]{TableLayout.FILL,TableLayout.MINIMUM});
		// Three equal columns, a content row that fills, and a button row at minimum height.
		this.getContentPane().setLayout(tableLayout);
		/* Layout do painel de "cima" */
		JPanel upperPanel = new JPanel();
		/* Layout do painel de texto (no painel de cima) */
		JPanel textPanel = new JPanel();
		// Upper panel is split into two equal columns: the technician table on the left and the
		// form on the right.
		upperPanel.setLayout(new TableLayout(new double[]{TableLayout.FILL,TableLayout.FILL},new double[]{TableLayout.FILL}));
		// Six minimum-height rows for the label/field pairs and the checkbox, then a last row that
		// fills the remaining height for the colour list.
		textPanel.setLayout(new TableLayout(new double[]{TableLayout.FILL},new double[]{TableLayout.MINIMUM,TableLayout.MINIMUM,TableLayout.MINIMUM,TableLayout.MINIMUM,TableLayout.MINIMUM,TableLayout.MINIMUM,TableLayout.FILL}));

		upperPanel.add(scp, new TableLayoutConstraints(0,0));
		upperPanel.add(textPanel, new TableLayoutConstraints(1,0));

		// The upper panel spans all three columns of row 0, while the buttons each take one column
		// of row 1.
		this.getContentPane().add(upperPanel, new TableLayoutConstraints(0,0,2,0));

		this.getContentPane().add(novoButton, new TableLayoutConstraints(0,1));
		this.getContentPane().add(okButton, new TableLayoutConstraints(1,1));
		this.getContentPane().add(cancelarButton, new TableLayoutConstraints(2,1));

		JLabel nomeLabel = new JLabel("Nome");
		textPanel.add(nomeLabel,new TableLayoutConstraints(0,0));
		textPanel.add(nomeText,new TableLayoutConstraints(0,1));

		JLabel iniciaisLabel = new JLabel("Iniciais");
		textPanel.add(iniciaisLabel,new TableLayoutConstraints(0,2));
		textPanel.add(iniciaisText,new TableLayoutConstraints(0,3));

		textPanel.add(checkSuperior, new TableLayoutConstraints(0,4));

		JLabel corLabel = new JLabel("Cor");
		textPanel.add(corLabel,new TableLayoutConstraints(0,5));
		textPanel.add(corScroll, new TableLayoutConstraints(0,6));

		SHSTSpellChecker.getInstance().attachSpellCheckToComponent(nomeText);
		SHSTSpellChecker.getInstance().attachSpellCheckToComponent(iniciaisText);
	}

	public void actionPerformed(ActionEvent e) {
		// When save() fails validation or persistence, the dialog stays open so the user can
		// correct the input.
		if(e.getSource().equals(okButton)){
			if(this.save()){
				this.close();
			}
		} else if(e.getSource().equals(cancelarButton)){
			// Clearing the id on cancel means the caller's getID() returns null even if a row had
			// been selected.
			this.id = null;
			this.close();
		}
		if(e.getSource().equals(novoButton)){
			// With the listener removed, later clicks on the table no longer overwrite the empty
			// form for the new record. This lasts for the rest of the dialog's life.
			table.getSelectionModel().removeListSelectionListener(this);
			nomeText.setText("");
			iniciaisText.setText("");
			// A new technician starts with the colour value 0 preselected, and the superior box
			// unchecked.
			corGroup.setIntSelected(0);
			nomeText.setEnabled(true);
			iniciaisText.setEnabled(true);
			corGroup.setEnabled(true);
			checkSuperior.setSelected(false);
			checkSuperior.setEnabled(true);
			this.id = null;
			this.isNew = true;
		}
	}

	public void valueChanged(ListSelectionEvent listSelectionEvent){
		int selected = table.getSelectedRow();
		// A selection cleared to no row (-1) is ignored, so the form keeps its last contents.
		if(selected == -1){
			return;
		}
		ColumnizedObjectArray row = model.getRowAt(selected);
		this.id = row.getID();
		String nome = (String)row.getValue(0);
		String iniciais = (String)row.getValue(1);
		Integer cor = (Integer)row.getValue(2);
		String superior = (String)row.getValue(3);
		nomeText.setText(nome);
		iniciaisText.setText(iniciais);
		corGroup.setIntSelected(cor);
		nomeText.setEnabled(true);
		iniciaisText.setEnabled(true);
		corGroup.setEnabled(true);
		checkSuperior.setEnabled(true);
		// The flag is stored as "y"/"n" text (see save()); only "y" checks the box, so null or any
		// other value leaves it unchecked.
		checkSuperior.setSelected((superior != null) && "y".equals(superior));
	}

	private void close(){
		this.setVisible(false);
		this.dispose();
	}

	public boolean getIsNew(){
		return this.isNew;
	}

	public Integer getID(){
		return this.id;
	}

	private boolean save(){
		String nome = nomeText.getText().trim();
		// The converted copy of the name is stored next to the name as "nome_plain".
		String nomePlain = StringPlainer.convertString(nome);
		String iniciais = iniciaisText.getText().trim();
		Integer cor = corGroup.getIntSelected();
		// Both values are already trimmed, so input made only of spaces is rejected as empty. The
		// colour is not checked here.
		if((nome.length()==0) || (iniciais.length()==0)){
			JOptionPane.showMessageDialog(this, "O Nome e as iniciais não podem ser vazios.", "Erro...", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		try {
			MarcacoesTecnicosHstData tecnico;
			if(this.id != null){
				// An existing technician is loaded first so that only the five fields set below
				// are overwritten on the stored record.
				tecnico = (MarcacoesTecnicosHstData) JDO.load(MarcacoesTecnicosHstData.class, this.id);
			} else {
				tecnico = new MarcacoesTecnicosHstData();
			}

			tecnico.set("is_superior",checkSuperior.isSelected() ? "y" : "n");
			tecnico.set("nome", nome);
			tecnico.set("nome_plain", nomePlain);
			tecnico.set("iniciais", iniciais);
			tecnico.set("identificador", cor);
			tecnico.save();
			// For a new record the generated "id" is read back after save(), so getID() can report
			// the created technician to the caller.
			if(this.id==null){
				this.id = (Integer)tecnico.get("id");
			}
			return true;
		} catch(Exception ex){
			// Any load or save error is shown to the user and reported as false, which keeps the
			// dialog open.
			DialogException.showExceptionMessage(ex, "Erro a gravar...", false);
			return false;
		}
	}
}
