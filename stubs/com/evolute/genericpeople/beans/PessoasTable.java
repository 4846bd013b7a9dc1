// Stand-in for the outside courses module: where the people are stored.
package com.evolute.genericpeople.beans;

public class PessoasTable {

	public final String table;
	public final String idColumn;
	public final String nameColumn;

	public PessoasTable(String table, String idColumn, String nameColumn) {
		this.table = table;
		this.idColumn = idColumn;
		this.nameColumn = nameColumn;
	}
}
