/*
 * Service contract, extending IService, whose create method supplies an
 * IUnidadeFederativaSearchFacade for a given user id.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.search.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IUnidadeFederativaSearchFacadeFactory extends IService
{
	IUnidadeFederativaSearchFacade create(long idUsuario) throws Exception;
}
