// Stand-in for the outside courses module: an identity document of a person.
package com.evolute.genericpeople;

import java.util.Date;

public interface PessoaDocumentoInterface {

	String getNumero();

	String getLocal_emissao();

	Date getData_emissao();
}
