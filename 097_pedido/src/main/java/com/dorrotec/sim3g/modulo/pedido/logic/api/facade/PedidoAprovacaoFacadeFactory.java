/*
 * Creates approval facades. On Android, and only when an order id is given, it keeps one facade
 * per order so the grid state survives between calls. In every other case it returns a new facade
 * each time.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoAprovacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoAprovacaoFacadeFactory;
import com.dorrotec.util.api.IAmbienteService;

import java.util.HashMap;
import java.util.Map;

public class PedidoAprovacaoFacadeFactory implements IPedidoAprovacaoFacadeFactory {
	
	private IAmbienteService ambiente;
	private Map<Long, PedidoAprovacaoFacade> instances = new HashMap<>();

	@Override
	public IPedidoAprovacaoFacade create(Long idPedido) {
		IPedidoAprovacaoFacade facade;
		// A null id or a non-Android environment always gives a new, uncached facade.
		if (idPedido == null || !isAndroid()) {
			facade = new PedidoAprovacaoFacade();
			
		} else {
			if (instances.containsKey(idPedido)) {
				facade = instances.get(idPedido);
			
			} else {
				PedidoAprovacaoFacade novoFacade = new PedidoAprovacaoFacade();
				instances.put(idPedido, novoFacade);
				facade = novoFacade;
			}
		}
		return facade;
	}
	
	/**
	 * Drops the cached facade for the order. The next create for that id on Android builds a new
	 * facade with an empty grid.
	 */
	public void removeCache(Long idPedido) {
		instances.remove(idPedido);
	}
	
	private boolean isAndroid() {
		// The service is looked up lazily and looked up again on each call while it is still null.
		// Without the service, the environment counts as not Android.
		if (ambiente == null) {
			ambiente = ServiceManager.get(IAmbienteService.class, false);
		}
		return ambiente != null && ambiente.isAndroid();
	}
}
