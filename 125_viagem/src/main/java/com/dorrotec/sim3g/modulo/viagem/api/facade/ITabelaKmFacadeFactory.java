/*
 * Service contract whose create method supplies an ITabelaKmFacade.
 */
package com.dorrotec.sim3g.modulo.viagem.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITabelaKmFacadeFactory extends IService 
{
	ITabelaKmFacade create() throws Exception;
}
