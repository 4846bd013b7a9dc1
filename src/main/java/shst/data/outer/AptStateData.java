/*
 * Maps apt_state, an id with a description, read through getDescription.
 */
package shst.data.outer;

import com.evolute.entity.evo.EvoDataObject;

public class AptStateData extends EvoDataObject {

	public AptStateData() {
		super("apt_state", "id", "description");
	}

	public String getDescription() {
		return (String) get("description");
	}
}
