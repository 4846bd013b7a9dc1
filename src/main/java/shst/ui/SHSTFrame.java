package shst.ui;

import com.evolute.swing.frame.EvoFrame;

import shst.data.outer.EmpresasData;
import shst.data.outer.EstabelecimentosData;
import shst.data.provider.BaseProvider;

/**
 * The program's frames.
 */
public class SHSTFrame extends EvoFrame {

	private static final long serialVersionUID = 1L;

	/** Shows the frame; what a TrackableWindow does when the tracker opens it. */
	public void open() {
		setVisible(true);
	}

	/** Disposes of the frame; what a TrackableWindow does when the tracker quits. */
	public boolean closeIfPossible() {
		dispose();
		return true;
	}

	/** "Empresa / Estabelecimento" for the two ids, as the marcações windows show them. */
	protected String describe(Integer empresaID, Integer estabelecimentoID) throws Exception {
		EmpresasData empresa = (EmpresasData) BaseProvider.getInstance().getEvoProvider().load(EmpresasData.class, empresaID);
		EstabelecimentosData estabelecimento = (EstabelecimentosData) BaseProvider.getInstance().getEvoProvider().load(EstabelecimentosData.class, estabelecimentoID);
		return (empresa == null ? "" : empresa.get("designacao_social")) + " / " + (estabelecimento == null ? "" : estabelecimento.getNome());
	}
}
