package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

/**
 * inPedido takes another order query rather than a Pedido and declares plain Exception.
 */
public interface IPedidoProdutoConsulta extends IConsulta {

	/**
	 * Seleciona os pedidosProdutos que estão incluídos no atributos de pedido
	 * @param pedido
	 * @throws Exception 
	 */
	void inPedido(IPedidoConsulta pedido) throws Exception;
}
