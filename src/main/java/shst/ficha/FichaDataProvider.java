/*
 * Loads an establishment's history entries through the shared object provider.
 */
package shst.ficha;

import com.evolute.utils.sql.Field;

import java.util.List;

import shst.data.outer.HistoricoEstabelecimentoData;
import shst.data.provider.BaseProvider;

public class FichaDataProvider {

	private static final FichaDataProvider PROVIDER = new FichaDataProvider();

	public static FichaDataProvider getProvider() {
		return PROVIDER;
	}

	/** The newest event first. */
	public List<HistoricoEstabelecimentoData> getHistoricoByEstabelecimento(Integer estabelecimentoID) throws Exception {
		// Rows sort by data descending and then by id descending, so two events on the same date
		// come with the higher id first.
		return BaseProvider.getInstance().getEvoProvider().listLoad(HistoricoEstabelecimentoData.class,
				new Field("estabelecimento_id").isEqual(estabelecimentoID), new String[] { "data DESC", "id DESC" });
	}
}
