/*
 * Service whose createNew supplies an IMarcadorIconeFacade to callers.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.marcadoricone.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IMarcadorIconeFacadeFactory extends IService {

    public IMarcadorIconeFacade createNew();

}
