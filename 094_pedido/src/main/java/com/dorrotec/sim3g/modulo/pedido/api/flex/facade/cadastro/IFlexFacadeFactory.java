/*
 * OSGi service creating register facades; create takes no arguments.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro;

import com.dorrotec.osgi.api.services.IService;

public interface IFlexFacadeFactory extends IService {

    IFlexFacade create() throws Exception;
}
