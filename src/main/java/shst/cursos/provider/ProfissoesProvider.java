/*
 * A lazily created singleton that serves a fixed, in-memory list of professions, where each ID is
 * also the array index.
 */
package shst.cursos.provider;

import com.evolute.genericpeople.ProfissoesProviderInterface;
import com.evolute.utils.data.IDObject;
import com.evolute.utils.data.MappableObject;

public class ProfissoesProvider implements ProfissoesProviderInterface {

	/**
	 * Entry 0 has an empty description; IDs 1 to 3 name the professions.
	 */
	private final IDObject[] PROFISSOES =
		new IDObject[] {
			new MappableObject(0, ""),
			new MappableObject(1, "Técnico de Segurança e Higiene no Trabalho"),
			new MappableObject(2, "Técnico Superior de Segurança e Higiene do Trabalho"),
			new MappableObject(3, "Enfermeiro") };

	private static ProfissoesProvider provider = null;

	private ProfissoesProvider() {

	}

	public static ProfissoesProvider getProvider() {
		if (provider == null) {
			provider = new ProfissoesProvider();
		}
		return provider;
	}

	/**
	 * The ID indexes the array directly, so a value outside 0 to 3 throws
	 * ArrayIndexOutOfBoundsException and null throws NullPointerException on unboxing.
	 */
	public IDObject loadProfissao(Integer profissaoID) throws Exception {
		return PROFISSOES[profissaoID];
	}

	public IDObject[] getProfissoes() throws Exception {
		return PROFISSOES;
	}


}
