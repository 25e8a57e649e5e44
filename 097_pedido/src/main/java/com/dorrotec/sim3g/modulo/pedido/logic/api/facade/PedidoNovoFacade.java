/*
 * Backs the new-order form. It exposes a listener delegator for callers to register on and
 * validates a submitted form by delegating to FormNovoPedidoValidacao.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade;

import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.FormNovoPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.FormNovoPedidoValidacao;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.novo.facade.IPedidoNovoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.novo.facade.IPedidoNovoFacadeListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public class PedidoNovoFacade implements IPedidoNovoFacade {
	private IPedidoNovoFacadeListener listener = EventDelegatorFactory.createEventDelegator(IPedidoNovoFacadeListener.class);
	
	/**
	 * The cast relies on the object from createEventDelegator also implementing IEventDelegator.
	 */
	public EventDelegatorFactory.IEventDelegator<IPedidoNovoFacadeListener> getListener() {
		return (EventDelegatorFactory.IEventDelegator<IPedidoNovoFacadeListener>) listener;
	}

	public void validaFormularioNovoPedido(FormNovoPedidoTO novoPedido) throws Exception {
		// Any result of isValid is discarded, so only an exception thrown by the validation
		// reaches the caller.
		new FormNovoPedidoValidacao().isValid(novoPedido);
	}

	public void verificaSemaforo(String idLocal, String idCliente) throws Exception {
	}

}
