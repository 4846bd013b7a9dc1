// Stand-in for the outside courses module: what it asks of the program's people.
package com.evolute.genericpeople;

import com.evolute.module.cursos.data.CurFormadoresData;
import com.evolute.module.cursos.data.CurFormandosData;
import com.evolute.utils.data.Mappable;

public interface PessoasProviderInterface {

	PessoaInterface loadPessoa(Integer pessoaID) throws Exception;

	PessoaInterface newPessoa();

	PessoaDocumentoInterface newPessoaDocumento();

	PessoaInterface getPessoaFromFormando(CurFormandosData formando) throws Exception;

	PessoaInterface getPessoaFromFormador(CurFormadoresData formador) throws Exception;

	Mappable[] getPaises() throws Exception;

	/** Known once getPaises has run. */
	String getNacionalidadeByID(Integer paisID) throws Exception;
}
