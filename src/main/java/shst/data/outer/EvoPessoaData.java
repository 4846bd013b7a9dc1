/*
 * Maps evo_pessoa as a PessoaInterface with typed getters. The person's documents are reached
 * through PesPessoaDocumentoData link rows found by their pessoa_id.
 */
package shst.data.outer;

import com.evolute.entity.evo.EvoDataObject;
import com.evolute.genericpeople.PessoaDocumentoInterface;
import com.evolute.genericpeople.PessoaInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EvoPessoaData extends EvoDataObject implements PessoaInterface {

	public EvoPessoaData() {
		super("evo_pessoa", "id", "nome", "sexo", "profissao", "naturalidade", "data_nascimento", "nacionalidade_id");
	}

	@Override
	public String getNome() {
		return (String) get("nome");
	}

	@Override
	public String getSexo() {
		return (String) get("sexo");
	}

	@Override
	public String getProfissao() {
		return (String) get("profissao");
	}

	@Override
	public String getNaturalidade() {
		return (String) get("naturalidade");
	}

	@Override
	public Date getData_nascimento() {
		return (Date) get("data_nascimento");
	}

	@Override
	public Integer getNacionalidade_id() {
		return (Integer) get("nacionalidade_id");
	}

	public List<PesPessoaDocumentoData> fromPesPessoaDocumento_pessoa_id() throws Exception {
		return referencing(PesPessoaDocumentoData.class, "pessoa_id");
	}

	/**
	 * The person's documents become these: each is saved and linked to the person, and the
	 * documents linked before and not given are deleted with their links. Null gives none.
	 */
	public void setDocumentosIdentificacao(PessoaDocumentoInterface[] documentos) throws Exception {
		// The linked document ids are read before anything is saved, so newly saved documents can
		// be told apart from documents already linked.
		List<PesPessoaDocumentoData> links = fromPesPessoaDocumento_pessoa_id();
		List<Object> linked = new ArrayList<>();
		for (PesPessoaDocumentoData link : links) {
			linked.add(link.get("documento_id"));
		}
		List<Integer> kept = new ArrayList<>();
		for (PessoaDocumentoInterface documento : documentos == null ? new PessoaDocumentoInterface[0] : documentos) {
			// Each given document must be a PesDocumentoData, or the cast throws.
			PesDocumentoData doc = (PesDocumentoData) documento;
			// Saved before linking so that a new document has an id. For example, with documents 1
			// and 2 linked and documents 2 and a new one given, the new one is saved and linked,
			// and document 1 loses its link and is deleted.
			doc.save();
			kept.add(doc.getId());
			if (!linked.contains(doc.getId())) {
				PesPessoaDocumentoData link = new PesPessoaDocumentoData();
				link.setToPessoa_id(this);
				link.setToDocumento_id(doc);
				link.save();
			}
		}
		for (PesPessoaDocumentoData link : links) {
			if (!kept.contains(link.get("documento_id"))) {
				// The document is fetched through the link while the link still exists, and the
				// link row is deleted before the document row.
				PesDocumentoData doc = link.toDocumento_id();
				link.delete();
				doc.delete();
			}
		}
	}
}
