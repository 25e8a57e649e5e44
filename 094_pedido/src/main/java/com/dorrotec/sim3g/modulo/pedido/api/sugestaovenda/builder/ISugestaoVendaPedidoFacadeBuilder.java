/*
 * Chained builder: profissional accepts a professional id and returns the builder, and create
 * yields the order-side suggestion facade.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.builder;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade.ISugestaoVendaPedidoFacade;

public interface ISugestaoVendaPedidoFacadeBuilder 
{
	ISugestaoVendaPedidoFacadeBuilder profissional(long idProfissional) throws Exception;
	ISugestaoVendaPedidoFacade create() throws Exception;
}
