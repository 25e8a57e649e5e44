/*
 * Builds a dashboard facade in two steps: DashboardEntityFactory creates a DashboardEntity, and a
 * DashboardFacade wraps it. The entity comes either from a dashboard id or from a dashboard view
 * indicator id. Each call makes its own entity factory, so calls share no state. A WSException
 * from entity creation propagates to the caller, and then no facade is built.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.IDashboardFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.IDashboardFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.model.DashboardEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.model.DashboardEntityFactory;
import com.dorrotec.util.api.exception.WSException;

public class DashboardFacadeFactory implements IDashboardFacadeFactory {

    @Override
    public IDashboardFacade createFrom(final Long id) throws WSException {
        
        final DashboardEntityFactory factory = new DashboardEntityFactory();
        final DashboardEntity entity = factory.createFrom(id);
        return new DashboardFacade(entity);

    }

    @Override
    public IDashboardFacade createFromDashViewIndicador(Long idDashboardViewIndicador) throws WSException {
        
        final DashboardEntityFactory factory = new DashboardEntityFactory();
        final DashboardEntity entity = factory.createFromDashViewIndicador(idDashboardViewIndicador);
        return new DashboardFacade(entity);
    }

    

}
