/*
 * Service creating IDashboardBIFacade instances without arguments; creation may throw any
 * Exception.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.bi;

import com.dorrotec.osgi.api.services.IService;

public interface IDashboardBIFacadeFactory extends IService {
    public IDashboardBIFacade create() throws Exception;
}
