// Stand-in for the outside courses module: the document types the courses module knows.
package com.evolute.genericpeople;

public interface PessoaDocumentoConstants {

	/** The pes_documento_tipo row of the identity card (Bilhete de Identidade). */
	Integer TIPO_BILHETE_IDENTIDADE = 1;
}
