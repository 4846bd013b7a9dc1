// Stand-in for the outside courses module: its data, and the people provider the program hands it.
package com.evolute.module.cursos;

import com.evolute.entity.evo.EvoDataProvider;
import com.evolute.genericpeople.EntidadeInterface;
import com.evolute.genericpeople.PessoaInterface;
import com.evolute.genericpeople.PessoasProviderInterface;
import com.evolute.module.cursos.data.CurFormadoresData;
import com.evolute.module.cursos.data.CurFormandosData;
import com.evolute.module.cursos.data.CurHospitaisData;
import com.evolute.utils.Singleton;

public class CursosDataProvider {

	private static final CursosDataProvider PROVIDER = new CursosDataProvider();

	private PessoasProviderInterface pessoasProvider;

	public static CursosDataProvider getProvider() {
		return PROVIDER;
	}

	public void setPessoasProvider(PessoasProviderInterface pessoasProvider) {
		this.pessoasProvider = pessoasProvider;
	}

	public PessoasProviderInterface getPessoasProvider() {
		return pessoasProvider;
	}

	private static EvoDataProvider data() {
		return (EvoDataProvider) Singleton.getInstance("DEFAULT_OBJECT_PROVIDER");
	}

	public CurFormandosData getFormandoByID(Integer id) throws Exception {
		return (CurFormandosData) data().load(CurFormandosData.class, id);
	}

	public CurFormadoresData getFormadorByID(Integer id) throws Exception {
		return (CurFormadoresData) data().load(CurFormadoresData.class, id);
	}

	public PessoaInterface getPessoaFromFormando(CurFormandosData formando) throws Exception {
		return pessoasProvider.getPessoaFromFormando(formando);
	}

	/** Null when no course entity has the id. */
	public CurHospitaisData getHospitalByID(Integer id) {
		try {
			return (CurHospitaisData) data().load(CurHospitaisData.class, id);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Copies the entity's fields into the course entity and saves it. */
	public void updateEntidade(CurHospitaisData hospital, EntidadeInterface entidade) throws Exception {
		hospital.set("nome", entidade.getNome());
		hospital.set("morada", entidade.getMorada());
		hospital.set("codigo_postal", entidade.getCodigo_postal());
		hospital.set("localidade", entidade.getLocalidade());
		hospital.save();
	}
}
