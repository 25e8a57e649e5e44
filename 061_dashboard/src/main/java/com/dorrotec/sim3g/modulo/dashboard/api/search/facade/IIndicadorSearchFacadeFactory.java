/*
 * Service that creates an IIndicadorSearchFacade; creation itself may throw.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.search.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IIndicadorSearchFacadeFactory extends IService {

    public IIndicadorSearchFacade create() throws Exception;
}
