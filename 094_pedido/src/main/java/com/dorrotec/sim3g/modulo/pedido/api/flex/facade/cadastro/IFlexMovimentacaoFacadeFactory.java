/*
 * OSGi service that builds movement facades. One creator takes a control-flex id and a partner id;
 * the other takes only the control-flex id and may throw.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro;

import com.dorrotec.osgi.api.services.IService;

public interface IFlexMovimentacaoFacadeFactory extends IService {

    public IFlexMovimentacaoFacade create(Long idControleFlex, Long idParceiro);

    IFlexMovimentacaoFacade create(Long idControleFlex) throws Exception;

}
