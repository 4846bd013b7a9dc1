/*
 * Lets callers show the window and set its company and establishment.
 */
package shst.higiene.alimentar.marcacoes;

public interface MarcacoesHSAlimentarInterface {

	void setVisible(boolean visible);

	void setEmpresaAndEstabelecimento(Integer empresaID, Integer estabelecimentoID) throws Exception;
}
