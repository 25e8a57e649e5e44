/*
 * Service that builds an ICampoFacade bound to a given Usuario; creation may fail with any
 * Exception.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public interface ICampoFacadeFactory extends IService
{
	ICampoFacade create(final Usuario usuario) throws Exception;
}
