/*
 * Service that builds ILimiteCotaFacade instances; create may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.limitecota.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ILimiteCotaFacadeFactory extends IService {

    public ILimiteCotaFacade create() throws Exception;
}
