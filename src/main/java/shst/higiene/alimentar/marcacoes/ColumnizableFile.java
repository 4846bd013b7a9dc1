package shst.higiene.alimentar.marcacoes;

import com.evolute.utils.tables.ColumnizedObject;

import java.text.SimpleDateFormat;

import shst.data.outer.FilFileData;

/**
 * A file as a table row: its name and when it was inserted.
 */
public class ColumnizableFile implements ColumnizedObject {

	private final FilFileData file;

	public ColumnizableFile(FilFileData file) {
		this.file = file;
	}

	@Override
	public Object getValue(int col) {
		if (col == 0) {
			return file.getName();
		}
		return file.getInserted_stamp() == null ? null : new SimpleDateFormat("dd-MM-yyyy HH:mm").format(file.getInserted_stamp());
	}
}
