/*
 * Service contract, extending IService, whose create method supplies an IUnidadeFederativaFacade
 * instance.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.facade.unidadefederativa;

import com.dorrotec.osgi.api.services.IService;

public interface IUnidadeFederativaFacadeFactory extends IService
{
	IUnidadeFederativaFacade create() throws Exception;
}//IUnidadeFederativaFacadeFactory
