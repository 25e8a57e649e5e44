/*
 * Service whose one method builds a new ITipoLimiteCreditoFacade and may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tipolimitecredito.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoLimiteCreditoFacadeFactory extends IService {
     public ITipoLimiteCreditoFacade create() throws Exception;
}
