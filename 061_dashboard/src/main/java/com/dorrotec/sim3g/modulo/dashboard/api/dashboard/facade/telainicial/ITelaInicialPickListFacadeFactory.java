/*
 * Service offering three ways to obtain an ITelaInicialPickListFacade: two taking a dashboard id,
 * and novo taking none.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.telainicial;

import com.dorrotec.osgi.api.services.IService;

public interface ITelaInicialPickListFacadeFactory extends IService {
    public ITelaInicialPickListFacade createFrom(long idDashboard);

    public ITelaInicialPickListFacade create(long idDashboard);

    public ITelaInicialPickListFacade novo();
}
