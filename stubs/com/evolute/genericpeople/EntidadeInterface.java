// Stand-in for the outside courses module: the fields of an entity copied into a course entity.
package com.evolute.genericpeople;

public interface EntidadeInterface {

	String getNome();

	String getMorada();

	String getCodigo_postal();

	String getLocalidade();
}
