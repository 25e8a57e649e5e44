/*
 * Service creating an IPedidoBloqueioFacade bound to one company, one sales branch and one order,
 * each given as a long id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidobloqueio.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IPedidoBloqueioFacadeFactory extends IService {

	public IPedidoBloqueioFacade create(long idEmpresa, long idFilialVenda, long idPedido) throws Exception;
	
}
