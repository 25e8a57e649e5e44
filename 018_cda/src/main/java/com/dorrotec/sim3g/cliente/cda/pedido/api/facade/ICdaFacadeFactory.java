package com.dorrotec.sim3g.cliente.cda.pedido.api.facade;

import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacadeFactory;
import com.dorrotec.util.api.exception.WSException;

/**
 * Factory para recuperar uma instancia do ICdaFacede
 * 
 */
public interface ICdaFacadeFactory extends IPedidoFacadeFactory {

	/**
	 * Cria um novo pedido CDA e retorna o facade do mesmo
	 * 
	 * @return
	 * @throws WSException 
	 */
	ICdaFacade create(String codigoCondicao, Long idCliente, Long idTabelaPreco, Long idOperacao, Long idFilialVenda) throws WSException;
	
	/**
	 * Cria um novo pedido CDA e retorna o facade do mesmo.
	 * 
	 * @param codigoModoExecucao É o modo de execução - Ex.: CDAPDA
	 * @param idPedidoRetorno Quando o pedido é criado através de um pedido de retorno (p.e. Transf multi inventario na entrada)
	 * 
	 * @return
	 * @throws WSException 
	 */
	ICdaFacade create(String codigoModoExecucao, long idPedidoRetorno) throws WSException;

	/**
	 * Cria o pedido através do id informado
	 * 
	 * @param idPedidoRetorno
	 * @return
	 * @throws WSException 
	 */
	ICdaFacade create(long idPedidoRetorno) throws WSException;

	/**
	 * Limpa o pedido que possua o codigo informado
	 * 
	 * @param idPedidoRetorno
	 */
	void limparCache(long idPedidoRetorno);
	
	/**
	 * Builds a facade from an existing order, with a separate origin id. It declares plain
	 * Exception, so callers must catch more than the WSException the create overloads declare.
	 */
	public ICdaFacade cloneFrom(String codigoModoExecucao, long idPedidoRetorno, int opcao, long idPedidoOrigem) throws Exception;
	
}
