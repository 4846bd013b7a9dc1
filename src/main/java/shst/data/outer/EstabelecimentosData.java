/*
 * Maps the estabelecimentos table and links empresa_id and contacto_id to EmpresasData and
 * ContactosData. The name and address getters serve the EntidadeInterface that the courses module
 * uses.
 */
package shst.data.outer;

import com.evolute.entity.evo.EvoDataObject;
import com.evolute.genericpeople.EntidadeInterface;
import com.evolute.utils.strings.StringPlainer;

public class EstabelecimentosData extends EvoDataObject implements EntidadeInterface {

	public EstabelecimentosData() {
		super("estabelecimentos", "id", "empresa_id", "nome", "nome_plain", "morada", "codigo_postal", "localidade", "contacto_id",
				"historico", "prestador_consulta_id", "prestador_ecds_id");
		reference("empresa_id", EmpresasData.class);
		reference("contacto_id", ContactosData.class);
	}

	/** nome_plain follows nome, since the reminders filter reads it. */
	@Override
	public void set(String field, Object value) {
		super.set(field, value);
		if ("nome".equals(field)) {
			// Uses super.set so this derived write doesn't re-enter the override. The cast means
			// nome must be given as a String.
			super.set("nome_plain", StringPlainer.convertString((String) value));
		}
	}

	@Override
	public String getNome() {
		return (String) get("nome");
	}

	@Override
	public String getMorada() {
		return (String) get("morada");
	}

	@Override
	public String getCodigo_postal() {
		return (String) get("codigo_postal");
	}

	@Override
	public String getLocalidade() {
		return (String) get("localidade");
	}
}
