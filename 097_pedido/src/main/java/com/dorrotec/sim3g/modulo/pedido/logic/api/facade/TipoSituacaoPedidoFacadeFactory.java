/*
 * Returns a new TipoSituacaoPedidoFacade on each call, so every caller gets its own grid and
 * listener delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade;

import com.dorrotec.sim3g.modulo.pedido.api.facade.ITipoSituacaoPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.ITipoSituacaoPedidoFacadeFactory;

public class TipoSituacaoPedidoFacadeFactory implements ITipoSituacaoPedidoFacadeFactory {
	
	public ITipoSituacaoPedidoFacade create() throws Exception {
		return new TipoSituacaoPedidoFacade();
	}
	
}
