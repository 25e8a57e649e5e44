/*
 * Service that builds an IUsuarioFilialFacade for the given user id.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.usuariofilial.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IUsuarioFilialFacadeFactory extends IService
{

	IUsuarioFilialFacade create(Long idUsuario) throws Exception;
}
