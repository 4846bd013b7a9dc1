package shst;

import shst.clientes.ClientesWindow;
import shst.higiene.alimentar.marcacoes.MarcacoesHSAlimentarInterface;
import shst.higiene.trabalho.marcacoes.MarcacoesHSTrabalhoInterface;
import shst.medicina.multi.MultiMarcacoesWindow;

/**
 * The windows one part of the program opens in another, one of each kind.
 */
public interface SHSTTrackerInterface {

	ClientesWindow getClientesWindow() throws Exception;

	MarcacoesHSTrabalhoInterface getHSTrabalhoWindow() throws Exception;

	MarcacoesHSAlimentarInterface getHSAlimentarWindow() throws Exception;

	MultiMarcacoesWindow getMultiMarcacoesWindow() throws Exception;
}
