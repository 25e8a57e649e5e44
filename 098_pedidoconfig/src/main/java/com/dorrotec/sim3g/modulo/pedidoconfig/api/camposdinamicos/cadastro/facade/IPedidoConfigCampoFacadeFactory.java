/*
 * Service that builds an IPedidoConfigCampoFacade bound to the given Usuario; creation may throw
 * any Exception.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public interface IPedidoConfigCampoFacadeFactory extends IService {
	IPedidoConfigCampoFacade create(Usuario p_usuario) throws Exception;
}
