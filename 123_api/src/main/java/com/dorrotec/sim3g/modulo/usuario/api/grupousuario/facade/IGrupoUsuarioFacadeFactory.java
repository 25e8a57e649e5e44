/*
 * Service type extending IService whose create builds an IGrupoUsuarioFacade and may throw any
 * checked Exception.
 */
package com.dorrotec.sim3g.modulo.usuario.api.grupousuario.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IGrupoUsuarioFacadeFactory extends IService{
	public IGrupoUsuarioFacade create() throws Exception;
}
