/*
 * Loads the providers marked active for one service as id and name pairs, with one entry point for
 * each service flag column.
 */
package shst.medicina.prestadores;

import com.evolute.utils.arrays.Virtual2DArray;
import com.evolute.utils.data.IDObject;
import com.evolute.utils.data.MappableObject;
import com.evolute.utils.sql.Expression;
import com.evolute.utils.sql.Field;
import com.evolute.utils.sql.Select2;

import shst.data.provider.BaseProvider;

/**
 * The active providers of consultas and of ECDs, by name.
 */
public class PrestadoresDataProvider {

	private static final PrestadoresDataProvider PROVIDER = new PrestadoresDataProvider();

	public static PrestadoresDataProvider getProvider() {
		return PROVIDER;
	}

	public IDObject[] getPrestadoresConsultasActivos() throws Exception {
		return getPrestadoresActivos("faz_consultas");
	}

	public IDObject[] getPrestadoresECDsActivos() throws Exception {
		return getPrestadoresActivos("faz_ecds");
	}

	/**
	 * servico names a flag column, and both it and activo must equal 'y'; for example, faz_ecds
	 * gives the providers with activo = 'y' and faz_ecds = 'y', sorted by nome.
	 */
	private IDObject[] getPrestadoresActivos(String servico) throws Exception {
		Virtual2DArray array = BaseProvider.getInstance().getExecuter(this).executeQuery(new Select2(new String[] { "prestadores" },
				new Integer[] {}, new Expression[] {}, new String[] { "id", "nome" },
				new Field("activo").isEqual("y").and(new Field(servico).isEqual("y")), new String[] { "nome" }, null, null, null));
		// One IDObject per returned row, in query order; no match gives an empty array, not null.
		IDObject[] result = new IDObject[array.columnLength()];
		for (int i = 0; i < result.length; i++) {
			result[i] = new MappableObject((Integer) array.get(i, 0), array.get(i, 1));
		}
		return result;
	}
}
