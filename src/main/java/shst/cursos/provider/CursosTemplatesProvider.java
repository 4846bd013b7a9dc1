/*
 * Binds report keys to XSL template paths and builds the XML that feeds the trainee certificate
 * template. For a selected trainee, getXMLForImpressaoFormando loads the trainee and its person
 * record, then builds a certificate number ending in the current two-digit year. It checks the
 * required personal fields in a fixed order and formats optional identity-card phrases. Finally it
 * hands the XML to CursosLogic to add course data, then stamps the current date. Any failed step
 * shows or logs an error and yields null instead of XML.
 */
package shst.cursos.provider;

import com.evolute.genericpeople.DefaultTemplateProvider;
import com.evolute.genericpeople.PessoaDocumentoConstants;
import com.evolute.genericpeople.PessoaDocumentoInterface;
import com.evolute.genericpeople.PessoaInterface;
import com.evolute.module.cursos.CursosDataProvider;
import com.evolute.module.cursos.CursosLogic;
import com.evolute.module.cursos.data.CurCursosData;
import com.evolute.module.cursos.data.CurFormandosData;
import com.evolute.swing.frame.EvoFrame;
import com.evolute.utils.Singleton;
import com.evolute.utils.error.ErrorLogger;
import com.evolute.utils.tables.ColumnizedObjectArray;
import com.evolute.utils.xml.SimpleXMLElement;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;

public class CursosTemplatesProvider extends DefaultTemplateProvider {

	/**
	 * Resolves the selected trainee and its person record; fetched once when the instance is
	 * created.
	 */
	private CursosDataProvider cursosProvider = CursosDataProvider.getProvider();
			

	/**
	 * Each setTemplate call binds a report key to an XSL resource path through the inherited
	 * registry; the two certificate entries use a shorter path prefix than the rest.
	 */
	public CursosTemplatesProvider() {
		super();

		setTemplate("sumarios", "com/evolute/module/cursos/templates/sumarios.xsl");
		setTemplate("lista_presencas", "com/evolute/module/cursos/templates/lista_presencas.xsl");
		setTemplate("topicos_file", "com/evolute/module/cursos/templates/topicos.xsl");
		setTemplate("certificado_formando", "cursos/templates/certificado_formando.xsl");
		setTemplate("certificado_formador", "cursos/templates/certificado_formador.xsl");
		setTemplate("inscricao_aceite", "com/evolute/module/cursos/templates/inscricao_aceite.xsl");
		setTemplate("inscricao_aceite_poph", "com/evolute/module/cursos/templates/inscricao_aceite_POPH.xsl");
		setTemplate("inscricao_rejeitada", "com/evolute/module/cursos/templates/inscricao_rejeitada.xsl");
		setTemplate("confirmar_inscricao", "com/evolute/module/cursos/templates/confirmar_inscricao.xsl");
	}


	@Override
	public SimpleXMLElement getXMLForImpressaoFormador(boolean visualizar, CurCursosData curso, EvoFrame parent, List<ColumnizedObjectArray> formadores) throws Exception {
		return super.getXMLForImpressaoFormador(visualizar, curso, parent, formadores);
	}


	/**
	 * With a null or empty list it returns the superclass test XML. Otherwise only the first
	 * entry's ID is used and later entries are ignored. It returns null on a missing certificate
	 * number, a missing required field, a false result from fillDadosCurso or an exception.
	 */
	public SimpleXMLElement getXMLForImpressaoFormando(boolean visualizar, CurCursosData curso, EvoFrame parent, List<ColumnizedObjectArray> formandos) throws Exception {
		SimpleXMLElement xml = null;
		if (formandos == null || formandos.isEmpty()){
			xml = super.generateXMLTesteFormando(parent, curso);
		} else {
			CurFormandosData formando = cursosProvider.getFormandoByID(formandos.get(0).getID());
			PessoaInterface pessoa = cursosProvider.getPessoaFromFormando(formando);
			// A null certificate number ends the method with null and no dialog from this method.
			Integer numero = super.getNumeroCertificado(formando.getId(), curso.getId());
			if (numero == null){
				return null;
			}

			String numCertificado = numero.toString();

			// The year string keeps only the characters after its first two, so certificate 17 in
			// a year ending in 24 becomes "17/24".
			Calendar cal = Calendar.getInstance();
			String year = "" + cal.get(Calendar.YEAR);
			year = year.substring(2, year.length());
			numCertificado = numCertificado + "/" + year;

			String nomePessoa = super.getNomePessoa(pessoa);
			// The required fields are checked one at a time, in the order below. The first null
			// shows an error dialog over parent and returns null, so later fields go unchecked.
			// Only null is rejected; an empty string passes.
			if (nomePessoa == null) {
				JOptionPane.showMessageDialog(parent, "O nome do formando tem de estar preenchido!", "Erro", JOptionPane.ERROR_MESSAGE, null);
				return null;
			}

			String sexo = pessoa.getSexo();
			if (sexo == null) {
				JOptionPane.showMessageDialog(parent, "O formador tem de ter o campo sexo preenchido", "Erro", JOptionPane.ERROR_MESSAGE, null);
				return null;
			}

			String profissao = pessoa.getProfissao();
			if (profissao == null) {
				JOptionPane.showMessageDialog(parent, "A profissão do formando tem de estar preenchida!", "Erro", JOptionPane.ERROR_MESSAGE, null);
				return null;
			}

			String naturalidade = pessoa.getNaturalidade();
			if (naturalidade == null) {
				JOptionPane.showMessageDialog(parent, "A naturalidade do formando tem de estar preenchida!", "Erro", JOptionPane.ERROR_MESSAGE, null);
				return null;
			}

			String dataNascimento = super.getDataNascimento(pessoa);
			if (dataNascimento == null) {
				JOptionPane.showMessageDialog(parent, "A data de nascimento do formando tem de estar preenchida", "Erro", JOptionPane.ERROR_MESSAGE, null);
				return null;
			}

			String nacionalidade = super.getNacionalidade(pessoa);
			if (nacionalidade == null) {
				JOptionPane.showMessageDialog(parent, "A nacionalidade do formando tem de estar preenchida", "Erro", JOptionPane.ERROR_MESSAGE, null);
				return null;
			}
			// Only the identity-card document type is fetched; with no such document, all three
			// fragments below become empty strings.
			PessoaDocumentoInterface doc =
				PessoasProvider.getProvider().getDocumentoByPessoaID(pessoa.getId(), PessoaDocumentoConstants.TIPO_BILHETE_IDENTIDADE);

			// Each fragment is empty when its value is missing or blank, so the template can print
			// them back to back. For example, number "123" gives "portadora do Bilhete de
			// Identidade nº 123, ".
			String bi_numero = doc == null || doc.getNumero() == null || "".equals(doc.getNumero().trim()) ? "" :
					"portadora do Bilhete de Identidade nº " + doc.getNumero() + ", ";
			String bi_emissao = doc == null || doc.getLocal_emissao() == null || "".equals(doc.getLocal_emissao().trim()) ? "" :
					" emitido em " + doc.getLocal_emissao() + ", ";
			// The date fragment is empty when there is no document or no date of issue.
			String bi_data_emissao = doc == null || doc.getData_emissao() == null ? "" :
				"em " +  DefaultTemplateProvider.D_F.format(doc.getData_emissao()) + ", ";

			xml = new SimpleXMLElement("certificado_formando");
			xml.addElement(new SimpleXMLElement("numero_certificado", numCertificado));
			// In preview mode the signature file name is empty, so no signature image is
			// referenced.
			xml.addElement(new SimpleXMLElement("signature_filename1", visualizar ? "" : "signature1.png"));
			xml.addElement(new SimpleXMLElement("nome_pessoa", nomePessoa));
			xml.addElement(new SimpleXMLElement("profissao", profissao));
			xml.addElement(new SimpleXMLElement("naturalidade", naturalidade));
			xml.addElement(new SimpleXMLElement("data_nascimento",  dataNascimento));
			xml.addElement(new SimpleXMLElement("nacionalidade", nacionalidade));
			xml.addElement(new SimpleXMLElement("sexo", sexo));
			xml.addElement(new SimpleXMLElement("bi_numero",bi_numero));
			xml.addElement(new SimpleXMLElement("bi_emissao",bi_emissao));
			xml.addElement(new SimpleXMLElement("bi_data_emissao",bi_data_emissao));

			xml.addElement(new SimpleXMLElement("nome_formadora", "TODO - nome formadora"));
			xml.addElement(new SimpleXMLElement("nome_formadora_e_responsavel", "TODO - nome formadora e responsavel"));
			xml.addElement(new SimpleXMLElement("nr_livro_registo", " "));

			xml.addElement(new SimpleXMLElement("numero_certificado", numCertificado));

			try {
				// If the course data cannot be filled, or filling it throws, the result is null;
				// an exception is also shown.
				boolean canContinue = CursosLogic.getInstance().fillDadosCurso(parent, xml, curso, null);
				if (canContinue) {
					// The date comes from the "TODAY" entry in the Singleton registry, not the
					// system clock. It is printed in Portuguese as day, month name and year joined
					// by " de ".
					Date today = (Date) Singleton.getInstance("TODAY");
					SimpleXMLElement dataCorrenteElement = new SimpleXMLElement("data_corrente",  new SimpleDateFormat("dd' de 'MMMM' de 'yyyy",new Locale("pt", "PT")).format(today));
					xml.addElement(dataCorrenteElement);
					System.out.println(xml);
				} else {
					// A false result from fillDadosCurso discards all the XML built so far.
					xml = null;
				}
			} catch (Exception ex) {
				xml = null;
				ErrorLogger.logExceptionAndShow(ex);
			}
		}
		// Returns the test XML for an empty selection, the full certificate XML on success, and
		// null in every error case above.
		return xml;
	}
}
