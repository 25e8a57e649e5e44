/*
 * A service, since it extends IService, whose create yields an ITipoPedidoFacade and may throw any
 * Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoPedidoFacadeFactory extends IService {
	
	ITipoPedidoFacade create() throws Exception;
}
