/*
 * Maps paises: description, nationality and ordem. Only the description and the nationality have
 * getters.
 */
package shst.data.outer;

import com.evolute.entity.evo.EvoDataObject;

public class PaisesData extends EvoDataObject {

	public PaisesData() {
		super("paises", "id", "descricao", "nacionalidade", "ordem");
	}

	public String getDescricao() {
		return (String) get("descricao");
	}

	public String getNacionalidade() {
		return (String) get("nacionalidade");
	}
}
