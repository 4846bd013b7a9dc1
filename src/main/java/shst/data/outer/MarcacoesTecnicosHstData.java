/*
 * Maps marcacoes_tecnicos_hst: name, its plain form, initials, identifier and is_superior.
 */
package shst.data.outer;

import com.evolute.entity.evo.EvoDataObject;

public class MarcacoesTecnicosHstData extends EvoDataObject {

	public MarcacoesTecnicosHstData() {
		super("marcacoes_tecnicos_hst", "id", "nome", "nome_plain", "iniciais", "identificador", "is_superior");
	}
}
