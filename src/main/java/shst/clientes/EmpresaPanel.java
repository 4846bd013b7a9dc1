/*
 * Two single-selection lists stacked vertically. The companies are read once in the constructor,
 * ordered by designacao_social, each as an id and name pair. A settled change of company reloads
 * its establishments. Both a reload and a change of establishment notify this panel's own
 * listeners with one event, in the order the listeners were added. That event carries no position,
 * so listeners read the choice through getSelectedEmpresa and getSelectedEstabelecimento.
 */
package shst.clientes;

import com.evolute.entity.evo.EvoDataProvider;
import com.evolute.utils.data.IDObject;
import com.evolute.utils.data.MappableObject;
import com.evolute.utils.error.ErrorLogger;
import com.evolute.utils.sql.Field;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import shst.data.outer.EmpresasData;
import shst.data.outer.EstabelecimentosData;
import shst.data.provider.BaseProvider;

/**
 * The companies, and the establishments of the chosen one. Each change of either fires a
 * ListSelectionEvent whose source is this panel.
 */
public class EmpresaPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final EvoDataProvider provider;
	private final JList<IDObject> empresasList = new JList<>();
	private final JList<IDObject> estabelecimentosList = new JList<>();
	private final List<ListSelectionListener> listeners = new ArrayList<>();

	public EmpresaPanel() throws Exception {
		super(new GridLayout(2, 1, 5, 5));
		provider = BaseProvider.getInstance().getEvoProvider();
		add(list(empresasList, "Empresas"));
		add(list(estabelecimentosList, "Estabelecimentos"));
		empresasList.addListSelectionListener(e -> {
			// Skipping adjusting events makes a drag-selection reload only once, when it settles.
			if (!e.getValueIsAdjusting()) {
				reloadEstabelecimentos(null);
			}
		});
		estabelecimentosList.addListSelectionListener(e -> {
			if (!e.getValueIsAdjusting()) {
				fire();
			}
		});
		Vector<IDObject> empresas = new Vector<>();
		for (EmpresasData empresa : provider.listLoad(EmpresasData.class, new String[] { "designacao_social" })) {
			empresas.add(new MappableObject(empresa.getId(), empresa.get("designacao_social")));
		}
		empresasList.setListData(empresas);
	}

	private static JScrollPane list(JList<IDObject> list, String title) {
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JScrollPane scroll = new JScrollPane(list);
		scroll.setBorder(BorderFactory.createTitledBorder(title));
		return scroll;
	}

	public void addListSelectionListener(ListSelectionListener listener) {
		listeners.add(listener);
	}

	private void fire() {
		// Indexes are always 0 to 0, so they say nothing about what changed.
		ListSelectionEvent event = new ListSelectionEvent(this, 0, 0, false);
		for (ListSelectionListener listener : listeners) {
			listener.valueChanged(event);
		}
	}

	private static Integer selected(JList<IDObject> list) {
		IDObject value = list.getSelectedValue();
		return value == null ? null : value.getID();
	}

	private static void select(JList<IDObject> list, Integer id) {
		// Every row is checked with no break. A null id matches no row because equals(null) is
		// false, so nothing new gets selected.
		for (int i = 0; i < list.getModel().getSize(); i++) {
			if (list.getModel().getElementAt(i).getID().equals(id)) {
				list.setSelectedIndex(i);
				list.ensureIndexIsVisible(i);
			}
		}
	}

	public Integer getSelectedEmpresa() {
		return selected(empresasList);
	}

	public Integer getSelectedEstabelecimento() {
		return selected(estabelecimentosList);
	}

	/**
	 * If this changes the selection, the empresasList listener reloads the establishments of the
	 * new company.
	 */
	public void setEmpresa(Integer empresaID) {
		select(empresasList, empresaID);
	}

	/** Reads the chosen company's establishments again and chooses the given one, if any. */
	public void reloadEstabelecimentos(Integer estabelecimentoID) {
		Vector<IDObject> estabelecimentos = new Vector<>();
		try {
			// With no company chosen, the establishments list is emptied.
			if (getSelectedEmpresa() != null) {
				for (EstabelecimentosData estabelecimento : provider.listLoad(EstabelecimentosData.class,
						new Field("empresa_id").isEqual(getSelectedEmpresa()), new String[] { "nome" })) {
					estabelecimentos.add(new MappableObject(estabelecimento.getId(), estabelecimento.getNome()));
				}
			}
		} catch (Exception e) {
			// After an error, whatever rows were read are still shown and the listeners still
			// fire.
			ErrorLogger.logExceptionAndShow(e);
		}
		estabelecimentosList.setListData(estabelecimentos);
		// Listeners are first told with no establishment chosen. If select then finds the id, the
		// estabelecimentosList listener fires again. For example, reloadEstabelecimentos(7)
		// notifies once with nothing chosen and then once with 7.
		fire();
		select(estabelecimentosList, estabelecimentoID);
	}
}
