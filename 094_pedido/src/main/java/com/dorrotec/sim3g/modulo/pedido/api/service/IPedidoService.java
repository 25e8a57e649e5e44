/*
 * IService returning a PedidoResumoTO by ERP order number, or the last order for one client and
 * product pair.
 */
package com.dorrotec.sim3g.modulo.pedido.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.PedidoResumoTO;

public interface IPedidoService extends IService {
	
	public PedidoResumoTO getPedido(String numeroPedidoERP) throws Exception;
	
	public PedidoResumoTO getUltimoPedido(long idCliente, long idProduto) throws Exception;

}
