/*
 * A frame with the company and establishment lists in the left column and the establishment editor
 * on the right, with buttons below the editor. A change of choice in EmpresaPanel first loads the
 * chosen company into estabelecimentoPanel and then reaches the panel itself as a listener. Novo
 * clears the editor. Gravar saves the edited establishment and reloads the list with it selected.
 * The tracker must be registered in Singleton before construction, because the constructor reads
 * it.
 */
package shst.clientes;

import com.evolute.utils.Singleton;
import com.evolute.utils.error.ErrorLogger;
import com.evolute.utils.tracker.TrackableWindow;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import javax.swing.JButton;
import javax.swing.JPanel;

import shst.SHSTPropertiesConstants;
import shst.SHSTTrackerInterface;
import shst.data.outer.EmpresasData;
import shst.data.outer.EstabelecimentosData;
import shst.data.provider.BaseProvider;
import shst.ui.SHSTFrame;

/**
 * The companies and the establishment chosen among them, which "Novo" empties and "Gravar" saves.
 */
public class ClientesWindow extends SHSTFrame implements TrackableWindow {

	private static final long serialVersionUID = 1L;

	private final EmpresaPanel empresaPanel = new EmpresaPanel();
	private final EstabelecimentoPanel estabelecimentoPanel = new EstabelecimentoPanel(this);

	public ClientesWindow() throws Exception {
		setTitle("Clientes");
		setSize(1024, 700);
		// SHSTTracker.getInstance puts the tracker under this key.
		estabelecimentoPanel.setTracker((SHSTTrackerInterface) Singleton.getInstance(SHSTPropertiesConstants.SHST_TRACKER));
		// Added before the panel itself, and EmpresaPanel calls its listeners in the order they
		// were added, so the company is set before estabelecimentoPanel handles the same event.
		empresaPanel.addListSelectionListener(e -> {
			try {
				Integer id = empresaPanel.getSelectedEmpresa();
				estabelecimentoPanel.setEmpresa(id == null ? null : (EmpresasData) BaseProvider.getInstance().getEvoProvider().load(EmpresasData.class, id));
			} catch (Exception ex) {
				ErrorLogger.logExceptionAndShow(ex);
			}
		});
		empresaPanel.addListSelectionListener(estabelecimentoPanel);
		JButton novoButton = new JButton("Novo");
		JButton gravarButton = new JButton("Gravar");
		novoButton.addActionListener(e -> estabelecimentoPanel.fill(null));
		gravarButton.addActionListener(e -> gravar());
		JPanel buttons = new JPanel();
		buttons.add(novoButton);
		buttons.add(gravarButton);
		// Two columns, a quarter of the width and the rest. Two rows, filling and preferred
		// height. The company panel spans both rows through the constraints (0, 0, 0, 1).
		TableLayout layout = new TableLayout(new double[] { .25, TableLayout.FILL }, new double[] { TableLayout.FILL, TableLayout.PREFERRED });
		layout.setHGap(5);
		getContentPane().setLayout(layout);
		getContentPane().add(empresaPanel, new TableLayoutConstraints(0, 0, 0, 1));
		getContentPane().add(estabelecimentoPanel, new TableLayoutConstraints(1, 0));
		getContentPane().add(buttons, new TableLayoutConstraints(1, 1));
		setLocationRelativeTo(null);
	}

	private void gravar() {
		try {
			// The panel builds the object, the object saves itself, then postSave and the reload
			// run. An exception at any step is shown and the remaining steps are skipped.
			EstabelecimentosData estabelecimento = (EstabelecimentosData) estabelecimentoPanel.save();
			estabelecimento.save();
			estabelecimentoPanel.postSave();
			// Reloads with the saved id so a newly created establishment appears in the list
			// already selected.
			empresaPanel.reloadEstabelecimentos(estabelecimento.getId());
		} catch (Exception e) {
			ErrorLogger.logExceptionAndShow(e);
		}
	}

	public void setEmpresa(Integer empresaID) {
		empresaPanel.setEmpresa(empresaID);
	}
}
