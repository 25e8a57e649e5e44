/*
 * Service contract, extending IService, whose create method supplies an ICidadeFacade.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.facade.cidade;

import com.dorrotec.osgi.api.services.IService;

public interface ICidadeFacadeFactory  extends IService
{
	ICidadeFacade create() throws Exception;	
}//ICidadeFacadeFactory
