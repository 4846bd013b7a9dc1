// Stand-in for the outside courses module: the professions it offers.
package com.evolute.genericpeople;

import com.evolute.utils.data.IDObject;

public interface ProfissoesProviderInterface {

	IDObject loadProfissao(Integer profissaoID) throws Exception;

	IDObject[] getProfissoes() throws Exception;
}
