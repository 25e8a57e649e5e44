/*
 * Service that builds an ITabelaPrecoSegmentoFacade for a Long key.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITabelaPrecoSegmentoFacadeFactory extends IService{
	
	ITabelaPrecoSegmentoFacade create(Long key) throws Exception;

}
