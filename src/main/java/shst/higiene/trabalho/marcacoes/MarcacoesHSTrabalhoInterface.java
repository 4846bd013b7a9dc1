/*
 * Lets callers show the window and set its company and establishment.
 */
package shst.higiene.trabalho.marcacoes;

public interface MarcacoesHSTrabalhoInterface {

	void setVisible(boolean visible);

	void setEmpresaAndEstabelecimento(Integer empresaID, Integer estabelecimentoID) throws Exception;
}
