/*
 * Callbacks for commission changes on an order: one receives the updated PedidoComissaoTO, the
 * other the id of the representative whose commission was removed.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidocomissao.facade;

import com.dorrotec.sim3g.modulo.pedido.api.comissao.PedidoComissaoTO;

public interface IPedidoComissaoPorPedidoFacadeListener {
	
	public void atualizaComissao(PedidoComissaoTO comissao) throws Exception;
	
	public void removeComissao(String idRepresentante) throws Exception;

}
