/*
 * Maps the contactos columns id, nome, telefone and email.
 */
package shst.data.outer;

import com.evolute.entity.evo.EvoDataObject;

public class ContactosData extends EvoDataObject {

	public ContactosData() {
		super("contactos", "id", "nome", "telefone", "email");
	}
}
