/*
 * OSGi service that builds partner-link facades from a control-flex id and a partner id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro;

import com.dorrotec.osgi.api.services.IService;

public interface IFlexParceiroFacadeFactory extends IService {

    public IFlexParceiroFacade create(Long idControleFlex, Long idParceiro);

}
