// Stand-in for the outside courses module: a trainer of a course, who is one of the people.
package com.evolute.module.cursos.data;

import com.evolute.entity.evo.EvoDataObject;

public class CurFormadoresData extends EvoDataObject {

	public CurFormadoresData() {
		super("cur_formadores", "id", "curso_id", "dados_pessoas_id");
	}

	public Integer getDados_pessoas_id() {
		return (Integer) get("dados_pessoas_id");
	}
}
