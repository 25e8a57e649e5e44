/*
 * Service that supplies IRegistroPontoFacade instances, either through novo with no argument or
 * through create from a Long value.
 */
package com.dorrotec.sim3g.modulo.registroponto.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IRegistroPontoFacadeFactory extends IService {
    public IRegistroPontoFacade novo();

    public IRegistroPontoFacade create(Long value);
}
