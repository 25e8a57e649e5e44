/*
 * A service, since it extends IService, whose create yields an IHorarioBloqueioPedidoFacade and
 * may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade.horariobloqueiopedido;

import com.dorrotec.osgi.api.services.IService;

public interface IHorarioBloqueioPedidoFacadeFactory extends IService {
	
	IHorarioBloqueioPedidoFacade create() throws Exception;

}
