// Stand-in for the outside courses module: a person as the courses module reads one.
package com.evolute.genericpeople;

import java.util.Date;

public interface PessoaInterface {

	Integer getId();

	String getNome();

	String getSexo();

	String getProfissao();

	String getNaturalidade();

	Date getData_nascimento();

	/** The id of the country of the person's nationality. */
	Integer getNacionalidade_id();
}
