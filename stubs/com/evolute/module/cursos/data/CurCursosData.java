// Stand-in for the outside courses module: a course.
package com.evolute.module.cursos.data;

import com.evolute.entity.evo.EvoDataObject;

public class CurCursosData extends EvoDataObject {

	public CurCursosData() {
		super("cur_cursos", "id", "nome", "data_inicio", "data_fim", "duracao");
	}
}
