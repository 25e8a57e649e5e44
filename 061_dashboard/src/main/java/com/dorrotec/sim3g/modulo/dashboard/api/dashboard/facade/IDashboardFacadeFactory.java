/*
 * Service that builds an IDashboardFacade from either a dashboard id or a dashboard-view-indicator
 * id; both creation paths may throw WSException.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

public interface IDashboardFacadeFactory extends IService {
    public IDashboardFacade createFrom(Long idDashboard) throws WSException;

    public IDashboardFacade createFromDashViewIndicador(Long idDashViewIndicador) throws WSException;
}
