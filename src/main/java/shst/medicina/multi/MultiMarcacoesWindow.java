/*
 * Shows an establishment's workers by name in a list and selects those whose ids the caller
 * passes. The list order comes from the query, and selection is made by list index against that
 * same vector.
 */
package shst.medicina.multi;

import com.evolute.utils.data.IDObject;
import com.evolute.utils.data.MappableObject;
import com.evolute.utils.sql.Field;
import com.evolute.utils.tracker.TrackableWindow;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import shst.data.outer.TrabalhadoresData;
import shst.data.provider.BaseProvider;
import shst.ui.SHSTFrame;

/**
 * Medical appointments of several workers of an establishment at once: the establishment's
 * workers, with those to book selected.
 */
public class MultiMarcacoesWindow extends SHSTFrame implements TrackableWindow {

	private static final long serialVersionUID = 1L;

	private final JLabel labelEstabelecimento = new JLabel(" ");
	private final JList<IDObject> trabalhadoresList = new JList<>();

	public MultiMarcacoesWindow() {
		setTitle("Marcações de Medicina");
		getContentPane().add(labelEstabelecimento, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(trabalhadoresList), BorderLayout.CENTER);
		setSize(500, 400);
		setLocationRelativeTo(null);
	}

	/**
	 * trabalhadoresIDs must not be null; ids that are not among this establishment's workers are
	 * simply ignored.
	 */
	public void setEmpresaAndEstabelecimento(Integer empresaID, Integer estabelecimentoID, List<Integer> trabalhadoresIDs) throws Exception {
		labelEstabelecimento.setText(describe(empresaID, estabelecimentoID));
		Vector<IDObject> trabalhadores = new Vector<>();
		// Ordered by nome, so the list shows the workers alphabetically in the query's order.
		for (TrabalhadoresData trabalhador : BaseProvider.getInstance().getEvoProvider().listLoad(TrabalhadoresData.class,
				new Field("estabelecimento_id").isEqual(estabelecimentoID), new String[] { "nome" })) {
			trabalhadores.add(new MappableObject(trabalhador.getId(), trabalhador.get("nome")));
		}
		trabalhadoresList.setListData(trabalhadores);
		// Works because the list data is this same vector in this order; for example, workers [Ana
		// 7, Rui 3] with ids [3] select index 1. addSelectionInterval adds to the selection, so
		// several workers can end up selected at once.
		for (int i = 0; i < trabalhadores.size(); i++) {
			if (trabalhadoresIDs.contains(trabalhadores.get(i).getID())) {
				trabalhadoresList.addSelectionInterval(i, i);
			}
		}
	}
}
