// Stand-in for the outside courses module: a course entity; its id is its establishment's id.
package com.evolute.module.cursos.data;

import com.evolute.entity.evo.EvoDataObject;

public class CurHospitaisData extends EvoDataObject {

	public CurHospitaisData() {
		super("cur_hospitais", "id", "nome", "morada", "codigo_postal", "localidade");
	}
}
