/*
 * Reads and deletes reminders through one executer, taken from the shared connection when the
 * provider is first built. getLembretesByTipo left-joins each reminder to its company,
 * establishment and worker, so a reminder with none of them still appears, and it packs each
 * joined id and name into an IDObject.
 */
package shst.lembretes;

import com.evolute.utils.arrays.Virtual2DArray;
import com.evolute.utils.data.IDObject;
import com.evolute.utils.data.MappableObject;
import com.evolute.utils.db.Executer;
import com.evolute.utils.sql.Expression;
import com.evolute.utils.sql.Field;
import com.evolute.utils.sql.Select2;
import com.evolute.utils.tables.ColumnizedObjectArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import shst.data.provider.BaseProvider;
import shst.lembretes.LembretesConstants.TIPO;

public class LembretesDataProvider {

	private static LembretesDataProvider provider;

	private final Executer executer;

	/**
	 * A failure here leaves provider null, so the next getProvider call tries again.
	 */
	private LembretesDataProvider() throws Exception {
		executer = BaseProvider.getInstance().getExecuter(this);
	}

	public static synchronized LembretesDataProvider getProvider() throws Exception {
		if (provider == null) {
			provider = new LembretesDataProvider();
		}
		return provider;
	}

	/**
	 * Rows [id, descrição, empresa, estabelecimento, localidade, data, trabalhador], the three
	 * references as IDObjects (null where the reminder has none). A null type gives every type.
	 */
	public Vector<ColumnizedObjectArray> getLembretesByTipo(TIPO tipo, Expression filter) throws Exception {
		// The type is matched by its constant name, for example HS_TRABALHO, not by its display
		// text.
		Expression where = tipo == null ? null : new Field("lembretes.tipo").isEqual(tipo.name());
		// With both conditions given they are ANDed; with only one it is the whole WHERE; with
		// neither there is no WHERE.
		if (filter != null) {
			where = where == null ? filter : where.and(filter);
		}
		// Selected columns by index: 0 id, 1 descricao, 2 and 3 company id and name, 4 and 5
		// establishment id and name, 6 localidade, 7 data, 8 and 9 worker id and name; ordered by
		// date, then id.
		Virtual2DArray array = executer.executeQuery(new Select2(
				new String[] { "lembretes", "empresas", "estabelecimentos", "trabalhadores" },
				new Integer[] { Select2.JOIN_LEFT, Select2.JOIN_LEFT, Select2.JOIN_LEFT },
				new Expression[] { new Field("lembretes.empresa_id").isEqual(new Field("empresas.id")),
						new Field("lembretes.estabelecimento_id").isEqual(new Field("estabelecimentos.id")),
						new Field("lembretes.trabalhador_id").isEqual(new Field("trabalhadores.id")) },
				new String[] { "lembretes.id", "lembretes.descricao", "empresas.id", "empresas.designacao_social", "estabelecimentos.id",
						"estabelecimentos.nome", "estabelecimentos.localidade", "lembretes.data", "trabalhadores.id", "trabalhadores.nome" },
				where, new String[] { "lembretes.data", "lembretes.id" }, null, null, null));
		Vector<ColumnizedObjectArray> rows = new Vector<>();
		for (int i = 0; i < array.columnLength(); i++) {
			// Column 5 appears only inside the establishment's IDObject, while column 6 is passed
			// as it is, which gives the seven-column row.
			rows.add(new ColumnizedObjectArray(new Object[] { array.get(i, 0), array.get(i, 1), idObject(array, i, 2), idObject(array, i, 4),
					array.get(i, 6), array.get(i, 7), idObject(array, i, 8) }, true));
		}
		return rows;
	}

	/** The id in col and its name in the next column. */
	private static IDObject idObject(Virtual2DArray array, int row, int col) {
		// A left join with no match leaves the id null, and that gives null instead of an object;
		// the cast expects the id column as an Integer.
		Integer id = (Integer) array.get(row, col);
		return id == null ? null : new MappableObject(id, array.get(row, col + 1));
	}

	/**
	 * One DELETE per id, each a separate statement; no ids deletes nothing, and a failure stops
	 * the loop at that id.
	 */
	public void apagarLembreteByID(Integer... ids) throws Exception {
		for (Integer id : ids) {
			// List.of throws NullPointerException on a null id, before any SQL runs for it.
			List<Object> params = new ArrayList<>(List.of(id));
			executer.execute("DELETE FROM lembretes WHERE id = ?", params);
		}
	}
}
