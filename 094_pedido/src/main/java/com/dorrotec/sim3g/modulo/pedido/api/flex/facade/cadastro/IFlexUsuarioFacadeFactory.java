/*
 * OSGi service that builds user-link facades from a control-flex id and a user id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro;

import com.dorrotec.osgi.api.services.IService;

public interface IFlexUsuarioFacadeFactory extends IService {

    public IFlexUsuarioFacade create(Long idControleFlex, Long idUsuario);

}
