/*
 * Declares the steps for starting a new order: validating the new-order form and checking the
 * semaphore for a client and sales branch. It also exposes a delegator for listener events.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedido.novo.facade;

import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.FormNovoPedidoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IPedidoNovoFacade {

	public EventDelegatorFactory.IEventDelegator<IPedidoNovoFacadeListener> getListener();
	
	public void validaFormularioNovoPedido(FormNovoPedidoTO form) throws Exception;
	
	public void verificaSemaforo(String idCliente, String idFilialVenda) throws Exception;
	
}
