/*
 * Checks how the people provider keeps a worker's BI number and the person's BI document in step.
 * It also checks when a BI counts as held by another person, and what the course-certificate XML
 * holds for a trainee. Each test makes fresh people through the pessoa helper, so earlier rows
 * stay in the tables. Checks are therefore made per person id, or by numbers that only one test
 * uses.
 */
package shst.cursos.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evolute.module.cursos.data.CurCursosData;
import com.evolute.utils.tables.ColumnizedObjectArray;
import com.evolute.utils.xml.SimpleXMLElement;

import java.util.Calendar;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import shst.TestSupport;
import shst.data.outer.PesDocumentoData;
import shst.data.provider.BaseProvider;

class PessoasProviderTest {

	@BeforeAll
	static void start() throws Exception {
		TestSupport.start();
	}

	/**
	 * Inserts a person with fixed details, the given sex and nationality id 1, and gives the new
	 * id. A null sex is used at the end to make certificate building refuse.
	 */
	private static Integer pessoa(String sexo) throws Exception {
		return TestSupport.insert("INSERT INTO evo_pessoa (nome, sexo, profissao, naturalidade, data_nascimento, nacionalidade_id) "
				+ "VALUES ('Rita Lopes', ?, 'Enfermeira', 'Faro', '1980-04-02', 1)", sexo);
	}

	@Test
	void theWorkersBiIsCopiedToThePersonsDocumentsAndBack() throws Exception {
		PessoasProvider provider = PessoasProvider.getProvider();
		Integer pessoa = pessoa("F");
		// The worker row points at the person and holds the BI number as a plain column. Document
		// type 1 is the one read back as the BI below.
		Integer trabalhador = TestSupport.insert("INSERT INTO trabalhadores (pessoa_id, bi) VALUES (?, '111')", pessoa);

		provider.updatePessoaBIDocumento(trabalhador);
		assertEquals("111", provider.getDocumentoByPessoaID(pessoa, 1).getNumero());
		TestSupport.sql("UPDATE trabalhadores SET bi = '222' WHERE id = ?", trabalhador);
		// Copying again after the number changed is expected to update the one document rather
		// than add a second, so the count stays 1.
		provider.updatePessoaBIDocumento(trabalhador);
		assertEquals(1, provider.getDocumentosForPessoa(pessoa).length);
		assertEquals("222", provider.getDocumentoByPessoaID(pessoa, 1).getNumero());

		PesDocumentoData bi = provider.getDocumentoByPessoaID(pessoa, 1);
		bi.setNumero("333");
		provider.setDocumentosForPessoa(pessoa, new PesDocumentoData[] { bi });
		// The reverse copy writes the BI document's number into the worker's bi column.
		provider.updateTrabalhadorBI(pessoa);
		assertEquals("333", TestSupport.sql("SELECT bi FROM trabalhadores WHERE id = ?", trabalhador));

		TestSupport.sql("UPDATE trabalhadores SET bi = NULL WHERE id = ?", trabalhador);
		// With the worker's bi cleared, the copy is expected to drop the person's BI document and
		// also its pes_documento row, so no row keeps 333.
		provider.updatePessoaBIDocumento(trabalhador);
		assertNull(provider.getDocumentoByPessoaID(pessoa, 1));
		assertEquals(0L, TestSupport.sql("SELECT count(*) FROM pes_documento WHERE numero = '333'"));
	}

	@Test
	void aBiExistsWhenAnotherPersonHoldsItAsWorkerOrDocument() throws Exception {
		PessoasProvider provider = PessoasProvider.getProvider();
		Integer dono = pessoa("M");
		Integer outro = pessoa("F");
		TestSupport.sql("INSERT INTO trabalhadores (pessoa_id, bi) VALUES (?, '555')", dono);
		// A type 2 document shows that a number held in any of another person's documents counts,
		// not only in a type 1 BI.
		PesDocumentoData doc = provider.newPessoaDocumento();
		doc.setTipo_id(2);
		doc.setNumero("777");
		provider.setDocumentosForPessoa(dono, new PesDocumentoData[] { doc });

		// The padded number still matches, so surrounding spaces are ignored. A person's own
		// worker row or document never counts against them, and a blank number never matches.
		assertTrue(provider.biAlreadyExists(outro, " 555 "));
		assertTrue(provider.biAlreadyExists(outro, "777"));
		assertFalse(provider.biAlreadyExists(dono, "555"));
		assertFalse(provider.biAlreadyExists(dono, "777"));
		assertFalse(provider.biAlreadyExists(outro, "  "));
	}

	/**
	 * Inserts a course and a trainee of the person with certificate number 7, and loads the course
	 * through the object provider. It then asks for the trainee's certificate XML, passing the
	 * trainee id as a one-column row.
	 */
	private static SimpleXMLElement certificado(Integer pessoa) throws Exception {
		Integer curso = TestSupport.insert("INSERT INTO cur_cursos (nome, data_inicio, data_fim, duracao) VALUES ('Primeiros socorros', '2026-03-01', '2026-03-05', 35)");
		Integer formando = TestSupport.insert("INSERT INTO cur_formandos (curso_id, dados_pessoas_id, numero_certificado) VALUES (?, ?, 7)", curso, pessoa);
		CurCursosData data = (CurCursosData) BaseProvider.getInstance().getEvoProvider().load(CurCursosData.class, curso);
		return new CursosTemplatesProvider().getXMLForImpressaoFormando(false, data, null, List.of(new ColumnizedObjectArray(new Object[] { formando }, true)));
	}

	@Test
	void theTraineesCertificateCarriesTheBiAndTheCourseAndAMissingFieldGivesNull() throws Exception {
		Integer pessoa = pessoa("F");
		Integer doc = TestSupport.insert("INSERT INTO pes_documento (tipo_id, numero, local_emissao, data_emissao) VALUES (1, '999', 'Lisboa', '2020-01-02')");
		TestSupport.sql("INSERT INTO pes_pessoa_documento (pessoa_id, documento_id) VALUES (?, ?)", pessoa, doc);
		String xml = certificado(pessoa).toString();
		// The certificate number is expected as the number, a slash and the last two digits of the
		// current year.
		String year = ("" + Calendar.getInstance().get(Calendar.YEAR)).substring(2);
		// The whole XML is passed as the failure message, so a mismatch shows what was built.
		assertTrue(xml.startsWith("<certificado_formando><numero_certificado>7/" + year + "</numero_certificado>"), xml);
		assertTrue(xml.contains("<nacionalidade>Portuguesa</nacionalidade>"), xml);
		// Each BI fragment carries its own leading words and trailing comma, so a missing value
		// can leave its element empty, as the two cases below show.
		assertTrue(xml.contains("<bi_numero>portadora do Bilhete de Identidade nº 999, </bi_numero><bi_emissao> emitido em Lisboa, </bi_emissao>"
				+ "<bi_data_emissao>em 02-01-2020, </bi_data_emissao>"), xml);
		assertTrue(xml.contains("<nome_curso>Primeiros socorros</nome_curso>"), xml);
		assertTrue(xml.contains("<data_corrente>"), xml);

		// A BI copied from the worker's record has a number only: no place or date of issue.
		Integer copiada = pessoa("F");
		PessoasProvider.getProvider().updatePessoaBIDocumento(TestSupport.insert("INSERT INTO trabalhadores (pessoa_id, bi) VALUES (?, '11111111')", copiada));
		assertTrue(certificado(copiada).toString().contains("<bi_numero>portadora do Bilhete de Identidade nº 11111111, </bi_numero><bi_emissao></bi_emissao>"
				+ "<bi_data_emissao></bi_data_emissao>"));
		// A BI without a number leaves the number fragment empty.
		Integer semNumero = pessoa("F");
		TestSupport.sql("INSERT INTO pes_pessoa_documento (pessoa_id, documento_id) VALUES (?, ?)", semNumero,
				TestSupport.insert("INSERT INTO pes_documento (tipo_id, local_emissao) VALUES (1, 'Porto')"));
		assertTrue(certificado(semNumero).toString().contains("<bi_numero></bi_numero><bi_emissao> emitido em Porto, </bi_emissao>"));

		// The person with no sex makes certificate building show an option pane and give null. The
		// pane is answered from another thread while certificado runs.
		String[] message = new String[1];
		Thread answer = TestSupport.answerLater(0, message);
		assertNull(certificado(pessoa(null)));
		// Joining before the assertion makes sure message[0] has been written by the answering
		// thread.
		answer.join();
		assertEquals("O formador tem de ter o campo sexo preenchido", message[0]);
	}
}
