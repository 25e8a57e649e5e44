/*
 * Factory whose `create` returns a new order facade builder and passes this factory instance to
 * the builder's constructor.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.facade;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.builder.ISugestaoVendaPedidoFacadeBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade.ISugestaoVendaPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.builder.SugestaoVendaPedidoFacadeBuilder;
import com.dorrotec.util.api.exception.WSException;

public class SugestaoVendaPedidoFacadeFactory implements ISugestaoVendaPedidoFacadeFactory {

	@Override
	public ISugestaoVendaPedidoFacadeBuilder create() throws WSException {
		return new SugestaoVendaPedidoFacadeBuilder(this);
	}

}
