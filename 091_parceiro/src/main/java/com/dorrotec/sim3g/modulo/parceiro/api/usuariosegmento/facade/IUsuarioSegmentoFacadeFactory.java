/*
 * Service that builds an IUsuarioSegmentoFacade for the given user id.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.usuariosegmento.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IUsuarioSegmentoFacadeFactory extends IService
{
	IUsuarioSegmentoFacade create(Long idUsuario) throws Exception;
}
