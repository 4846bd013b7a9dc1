/*
 * A row of the pes_documento table, with columns id, tipo_id, numero, local_emissao and
 * data_emissao, reached through typed getters and setters over the generic get and set of
 * EvoDataObject. It can also load the pes_pessoa_documento rows that point at it.
 */
package shst.data.outer;

import com.evolute.entity.evo.EvoDataObject;
import com.evolute.genericpeople.PessoaDocumentoInterface;

import java.util.Date;
import java.util.List;

public class PesDocumentoData extends EvoDataObject implements PessoaDocumentoInterface {

	public PesDocumentoData() {
		super("pes_documento", "id", "tipo_id", "numero", "local_emissao", "data_emissao");
	}

	public Integer getTipo_id() {
		return (Integer) get("tipo_id");
	}

	public void setTipo_id(Integer tipo) {
		set("tipo_id", tipo);
	}

	@Override
	public String getNumero() {
		return (String) get("numero");
	}

	public void setNumero(String numero) {
		set("numero", numero);
	}

	@Override
	public String getLocal_emissao() {
		return (String) get("local_emissao");
	}

	@Override
	public Date getData_emissao() {
		return (Date) get("data_emissao");
	}

	/**
	 * Loads every linking row whose documento_id column refers to this document; an empty list
	 * means no person holds it.
	 */
	public List<PesPessoaDocumentoData> fromPesPessoaDocumento_documento_id() throws Exception {
		return referencing(PesPessoaDocumentoData.class, "documento_id");
	}
}
