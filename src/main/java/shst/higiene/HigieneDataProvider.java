/*
 * Reads the HST technicians as plain rows and holds the colour table that a technician's
 * identificador indexes.
 */
package shst.higiene;

import com.evolute.utils.arrays.Virtual2DArray;
import com.evolute.utils.sql.Expression;
import com.evolute.utils.sql.Select2;

import java.awt.Color;

import shst.data.provider.BaseProvider;

public class HigieneDataProvider {

	/** A technician's colour is CORES_TECNICOS[identificador]. */
	public static final Color[] CORES_TECNICOS = { new Color(255, 128, 128), new Color(128, 200, 255), new Color(144, 238, 144),
			new Color(255, 220, 100), new Color(200, 160, 255), new Color(255, 180, 90), new Color(120, 220, 210), new Color(190, 190, 190) };

	private static final HigieneDataProvider PROVIDER = new HigieneDataProvider();

	public static HigieneDataProvider getProvider() {
		return PROVIDER;
	}

	/** Rows [id, nome, iniciais, identificador, is_superior], by name. */
	public Object[][] getAllTecnicosHST() throws Exception {
		// One table, no joins and no WHERE, so every technician is returned, sorted by nome_plain
		// with id breaking ties.
		Virtual2DArray array = BaseProvider.getInstance().getExecuter(this).executeQuery(new Select2(new String[] { "marcacoes_tecnicos_hst" },
				new Integer[] {}, new Expression[] {}, new String[] { "id", "nome", "iniciais", "identificador", "is_superior" }, null,
				new String[] { "nome_plain", "id" }, null, null, null));
		// columnLength is used as the number of rows, so an empty table gives an empty array; the
		// five columns are copied in the order they were selected.
		Object[][] rows = new Object[array.columnLength()][5];
		for (int i = 0; i < rows.length; i++) {
			for (int col = 0; col < 5; col++) {
				rows[i][col] = array.get(i, col);
			}
		}
		return rows;
	}
}
