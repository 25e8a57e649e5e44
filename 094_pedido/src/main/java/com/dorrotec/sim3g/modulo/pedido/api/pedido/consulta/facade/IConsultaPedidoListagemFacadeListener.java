/*
 * Receives listing results: one updated PedidoListagemTO, a whole listing as the three-level map
 * with its per-key value summaries, or the id of an order to drop.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade;

import com.dorrotec.sim3g.modulo.pedido.api.PedidoListagemResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoListagemTO;

import java.util.Map;

public interface IConsultaPedidoListagemFacadeListener
{
    public void atualizarPedido(PedidoListagemTO pedidoTO);

	public void atualizarPedidoLista( Map<String,Map<String,Map<String,PedidoListagemTO >>> items,
	                                  Map<String, PedidoListagemResumoValoresTO> totais)
	    throws Exception;

	public void removerPedido(long idPedido);
}
