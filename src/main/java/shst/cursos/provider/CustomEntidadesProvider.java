/*
 * One shared instance. loadEntidade loads an EstabelecimentosData by id through the base
 * provider's EvoDataProvider and returns it as the courses module's EntidadeInterface, which that
 * class implements.
 */
package shst.cursos.provider;

import com.evolute.genericpeople.EntidadeInterface;

import shst.data.outer.EstabelecimentosData;
import shst.data.provider.BaseProvider;

/**
 * The program's establishments as the courses module's entities.
 */
public class CustomEntidadesProvider {

	private static final CustomEntidadesProvider PROVIDER = new CustomEntidadesProvider();

	public static CustomEntidadesProvider getProvider() {
		return PROVIDER;
	}

	public EntidadeInterface loadEntidade(Integer id) throws Exception {
		return (EstabelecimentosData) BaseProvider.getInstance().getEvoProvider().load(EstabelecimentosData.class, id);
	}
}
