/*
 * A row of the pes_pessoa_documento table, linking one person to one document by pessoa_id and
 * documento_id. It holds each linked object under its to_ key.
 */
package shst.data.outer;

import com.evolute.entity.evo.EvoDataObject;

public class PesPessoaDocumentoData extends EvoDataObject {

	public PesPessoaDocumentoData() {
		super("pes_pessoa_documento", "id", "pessoa_id", "documento_id");
		reference("pessoa_id", EvoPessoaData.class);
		reference("documento_id", PesDocumentoData.class);
	}

	public PesDocumentoData toDocumento_id() {
		// Gives whatever is stored under to_documento_id, for example the object passed to
		// setToDocumento_id.
		return (PesDocumentoData) get("to_documento_id");
	}

	public void setToPessoa_id(EvoPessoaData pessoa) {
		set("to_pessoa_id", pessoa);
	}

	public void setToDocumento_id(PesDocumentoData documento) {
		set("to_documento_id", documento);
	}
}
