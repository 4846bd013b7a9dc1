/*
 * One shared instance. search selects the id and name columns of the people table that
 * PessoasProvider describes. It keeps the rows where plain(name) contains the plained search text
 * anywhere and orders them by plain(name).
 */
package shst.cursos;

import com.evolute.genericpeople.beans.PessoasTable;
import com.evolute.utils.arrays.Virtual2DArray;
import com.evolute.utils.sql.Expression;
import com.evolute.utils.sql.Field;
import com.evolute.utils.sql.Select2;
import com.evolute.utils.strings.StringPlainer;
import com.evolute.utils.ui.search.SearchExecuter;

import shst.cursos.provider.PessoasProvider;
import shst.data.provider.BaseProvider;

/**
 * Searches the people by a part of the name, without regard to case or accents.
 */
public class PessoasSearchExecuter implements SearchExecuter {

	private static final PessoasSearchExecuter SEARCHER = new PessoasSearchExecuter();

	public static PessoasSearchExecuter getSearcher() {
		return SEARCHER;
	}

	/** Rows [id, nome], by name. */
	@Override
	public Virtual2DArray search(String text) throws Exception {
		PessoasTable table = PessoasProvider.getProvider().getPessoasTable();
		// The same expression serves both the filter and the order, so matching and sorting use
		// the same normalized name.
		String plainName = "plain(" + table.nameColumn + ")";
		return BaseProvider.getInstance().getExecuter(this).executeQuery(new Select2(new String[] { table.table }, new Integer[] {},
				new Expression[] {}, new String[] { table.idColumn, table.nameColumn },
				new Field(plainName).isLike("%" + StringPlainer.convertString(text) + "%"), new String[] { plainName }, null, null, null));
	}
}
