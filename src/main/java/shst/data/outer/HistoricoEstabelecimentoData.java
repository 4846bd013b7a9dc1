/*
 * Maps one dated history event of an establishment and shows it in tables as two columns.
 */
package shst.data.outer;

import com.evolute.entity.evo.EvoDataObject;
import com.evolute.utils.tables.ColumnizedObject;

import java.text.SimpleDateFormat;

public class HistoricoEstabelecimentoData extends EvoDataObject implements ColumnizedObject {

	public HistoricoEstabelecimentoData() {
		super("historico_estabelecimento", "id", "estabelecimento_id", "data", "texto");
	}

	/** Column 0 is the date, column 1 the text. */
	@Override
	public Object getValue(int col) {
		Object value = get(col == 0 ? "data" : "texto");
		// Any column other than 0 gives the text. A null date stays null instead of being
		// formatted.
		return col == 0 && value != null ? new SimpleDateFormat("dd-MM-yyyy").format(value) : value;
	}
}
