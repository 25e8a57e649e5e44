/*
 * Creates dashboard configuration facades, either bound to the given user id or, with the
 * no-argument method, built with a null user id.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.configuracao.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.configuracao.facade.IDashboardConfiguracaoFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.configuracao.facade.IDashboardConfiguracaoFacadeFactory;

public class DashboardConfiguracaoFacadeFactory implements IDashboardConfiguracaoFacadeFactory {

    @Override
    public IDashboardConfiguracaoFacade createNew(Long idUsuario) {
        return new DashboardConfiguracaoFacade(idUsuario);
    }

    @Override
    public IDashboardConfiguracaoFacade createNew() {
        return new DashboardConfiguracaoFacade(null);
    }
    
}
