/*
 * Maps fil_file with a name and inserted and deleted stamps. Only the name and the inserted stamp
 * have getters.
 */
package shst.data.outer;

import com.evolute.entity.evo.EvoDataObject;

import java.util.Date;

public class FilFileData extends EvoDataObject {

	public FilFileData() {
		super("fil_file", "id", "name", "inserted_stamp", "deleted_stamp");
	}

	public String getName() {
		return (String) get("name");
	}

	public Date getInserted_stamp() {
		return (Date) get("inserted_stamp");
	}
}
