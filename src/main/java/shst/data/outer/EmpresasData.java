/*
 * Maps empresas: id, designacao_social and its designacao_social_plain column.
 */
package shst.data.outer;

import com.evolute.entity.evo.EvoDataObject;

public class EmpresasData extends EvoDataObject {

	public EmpresasData() {
		super("empresas", "id", "designacao_social", "designacao_social_plain");
	}
}
