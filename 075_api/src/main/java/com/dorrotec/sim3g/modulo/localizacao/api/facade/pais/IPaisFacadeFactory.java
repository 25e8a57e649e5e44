/*
 * Service contract, extending IService, whose create method supplies an IPaisFacade.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.facade.pais;

import com.dorrotec.osgi.api.services.IService;

public interface IPaisFacadeFactory extends IService
{
	IPaisFacade create() throws Exception;
}//IPaisFacadeFactory
