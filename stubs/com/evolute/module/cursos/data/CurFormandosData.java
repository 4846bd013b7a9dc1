// Stand-in for the outside courses module: a trainee of a course, who is one of the people.
package com.evolute.module.cursos.data;

import com.evolute.entity.evo.EvoDataObject;

public class CurFormandosData extends EvoDataObject {

	public CurFormandosData() {
		super("cur_formandos", "id", "curso_id", "dados_pessoas_id", "numero_certificado");
	}

	public Integer getDados_pessoas_id() {
		return (Integer) get("dados_pessoas_id");
	}
}
