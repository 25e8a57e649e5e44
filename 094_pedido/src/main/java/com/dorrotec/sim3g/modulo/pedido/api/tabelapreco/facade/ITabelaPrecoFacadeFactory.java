/*
 * Service that creates an unbound ITabelaPrecoFacade.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITabelaPrecoFacadeFactory extends IService{
	
	public ITabelaPrecoFacade create() throws Exception;

}
