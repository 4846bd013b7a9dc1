/*
 * A worker row of the trabalhadores table, with the person it refers to through pessoa_id and the
 * bi column.
 */
package shst.data.outer;

import com.evolute.entity.evo.EvoDataObject;

public class TrabalhadoresData extends EvoDataObject {

	public TrabalhadoresData() {
		super("trabalhadores", "id", "estabelecimento_id", "pessoa_id", "nome", "bi");
		reference("pessoa_id", EvoPessoaData.class);
	}

	public EvoPessoaData toPessoa_id() {
		return (EvoPessoaData) get("to_pessoa_id");
	}

	public String getBi() {
		return (String) get("bi");
	}

	public void setBi(String bi) {
		set("bi", bi);
	}
}
