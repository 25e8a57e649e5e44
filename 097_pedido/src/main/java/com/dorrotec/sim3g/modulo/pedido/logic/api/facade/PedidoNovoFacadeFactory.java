/*
 * Returns a new PedidoNovoFacade on every call, so callers never share a listener delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade;

import com.dorrotec.sim3g.modulo.pedido.api.pedido.novo.facade.IPedidoNovoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.novo.facade.IPedidoNovoFacadeFactory;

public class PedidoNovoFacadeFactory implements IPedidoNovoFacadeFactory {

	public IPedidoNovoFacade create() {
		return new PedidoNovoFacade();
	}
}
