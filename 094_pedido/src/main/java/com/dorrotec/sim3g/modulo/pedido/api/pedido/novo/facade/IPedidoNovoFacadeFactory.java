/*
 * Service that hands out IPedidoNovoFacade instances through a no-argument create method.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedido.novo.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IPedidoNovoFacadeFactory extends IService {

	public IPedidoNovoFacade create();
	
}
