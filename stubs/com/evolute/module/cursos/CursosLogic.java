// Stand-in for the outside courses module: adds a course's data to its documents.
package com.evolute.module.cursos;

import com.evolute.genericpeople.DefaultTemplateProvider;
import com.evolute.module.cursos.data.CurCursosData;
import com.evolute.swing.frame.EvoFrame;
import com.evolute.utils.xml.SimpleXMLElement;

import java.util.Date;

import javax.swing.JOptionPane;

public class CursosLogic {

	private static final CursosLogic INSTANCE = new CursosLogic();

	public static CursosLogic getInstance() {
		return INSTANCE;
	}

	/** Adds the course's name, dates and hours, and the extra element when given; false when the course lacks them. */
	public boolean fillDadosCurso(EvoFrame parent, SimpleXMLElement xml, CurCursosData curso, SimpleXMLElement extra) {
		Object nome = curso.get("nome");
		Date inicio = (Date) curso.get("data_inicio");
		Date fim = (Date) curso.get("data_fim");
		if (nome == null || inicio == null || fim == null) {
			JOptionPane.showMessageDialog(parent, "O curso tem de ter o nome e as datas preenchidos", "Erro", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		xml.addElement(new SimpleXMLElement("nome_curso", nome.toString()));
		xml.addElement(new SimpleXMLElement("data_inicio", DefaultTemplateProvider.D_F.format(inicio)));
		xml.addElement(new SimpleXMLElement("data_fim", DefaultTemplateProvider.D_F.format(fim)));
		Object duracao = curso.get("duracao");
		xml.addElement(new SimpleXMLElement("duracao", duracao == null ? "" : duracao.toString()));
		if (extra != null) {
			xml.addElement(extra);
		}
		return true;
	}
}
