/*
 * Returns a new HorarioBloqueioPedidoFacade on each call, so every caller gets its own grid and
 * listener; any exception thrown by the constructor reaches the caller.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade.horariobloqueiopedido;

import com.dorrotec.sim3g.modulo.pedido.api.facade.horariobloqueiopedido.IHorarioBloqueioPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.horariobloqueiopedido.IHorarioBloqueioPedidoFacadeFactory;

public class HorarioBloqueioPedidoFacadeFactory implements IHorarioBloqueioPedidoFacadeFactory{

	public IHorarioBloqueioPedidoFacade create() throws Exception {
		return new HorarioBloqueioPedidoFacade();
	}
	
}
