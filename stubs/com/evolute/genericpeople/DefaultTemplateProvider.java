// Stand-in for the outside courses module: the templates of its documents and the XML they take.
package com.evolute.genericpeople;

import com.evolute.module.cursos.CursosDataProvider;
import com.evolute.module.cursos.CursosLogic;
import com.evolute.module.cursos.data.CurCursosData;
import com.evolute.module.cursos.data.CurFormadoresData;
import com.evolute.module.cursos.data.CurFormandosData;
import com.evolute.swing.frame.EvoFrame;
import com.evolute.utils.tables.ColumnizedObjectArray;
import com.evolute.utils.xml.SimpleXMLElement;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultTemplateProvider {

	public static final DateFormat D_F = new SimpleDateFormat("dd-MM-yyyy");

	private final Map<String, String> templates = new HashMap<>();

	public void setTemplate(String name, String path) {
		templates.put(name, path);
	}

	/** The class path resource of the named template. */
	public String getTemplate(String name) {
		return templates.get(name);
	}

	private static PessoasProviderInterface pessoas() {
		return CursosDataProvider.getProvider().getPessoasProvider();
	}

	/** The certificate of the first trainer of the list, or null when the course lacks its data. */
	public SimpleXMLElement getXMLForImpressaoFormador(boolean visualizar, CurCursosData curso, EvoFrame parent, List<ColumnizedObjectArray> formadores) throws Exception {
		CurFormadoresData formador = CursosDataProvider.getProvider().getFormadorByID(formadores.get(0).getID());
		PessoaInterface pessoa = pessoas().getPessoaFromFormador(formador);
		SimpleXMLElement xml = new SimpleXMLElement("certificado_formador");
		xml.addElement(new SimpleXMLElement("nome_pessoa", getNomePessoa(pessoa)));
		xml.addElement(new SimpleXMLElement("signature_filename1", visualizar ? "" : "signature1.png"));
		return CursosLogic.getInstance().fillDadosCurso(parent, xml, curso, null) ? xml : null;
	}

	/** A trainee's certificate with example values, to see a template. */
	public SimpleXMLElement generateXMLTesteFormando(EvoFrame parent, CurCursosData curso) throws Exception {
		SimpleXMLElement xml = new SimpleXMLElement("certificado_formando");
		String[][] values = { { "numero_certificado", "0/00" }, { "nome_pessoa", "Nome do Formando" }, { "profissao", "Profissão" },
				{ "naturalidade", "Naturalidade" }, { "data_nascimento", "01-01-1970" }, { "nacionalidade", "Portuguesa" }, { "sexo", "F" },
				{ "bi_numero", "" }, { "bi_emissao", "" }, { "bi_data_emissao", "" } };
		for (String[] value : values) {
			xml.addElement(new SimpleXMLElement(value[0], value[1]));
		}
		CursosLogic.getInstance().fillDadosCurso(parent, xml, curso, null);
		return xml;
	}

	/** The trainee's certificate number in the course, or null when it has none. */
	public Integer getNumeroCertificado(Integer formandoID, Integer cursoID) throws Exception {
		CurFormandosData formando = CursosDataProvider.getProvider().getFormandoByID(formandoID);
		return formando == null || !cursoID.equals(formando.get("curso_id")) ? null : (Integer) formando.get("numero_certificado");
	}

	/** Null when the name is blank. */
	public String getNomePessoa(PessoaInterface pessoa) {
		String nome = pessoa.getNome();
		return nome == null || nome.trim().isEmpty() ? null : nome.trim();
	}

	public String getDataNascimento(PessoaInterface pessoa) {
		return pessoa.getData_nascimento() == null ? null : D_F.format(pessoa.getData_nascimento());
	}

	public String getNacionalidade(PessoaInterface pessoa) throws Exception {
		pessoas().getPaises();
		return pessoas().getNacionalidadeByID(pessoa.getNacionalidade_id());
	}
}
