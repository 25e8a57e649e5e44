/*
 * Implements the dashboard visualization facade factory by handing out VisualizacaoDashboardFacade
 * instances.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.visualizacao.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.facade.IVisualizacaoDashboardFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.facade.IVisualizacaoDashboardFacadeFactory;

/**
 * @see {@link IVisualizacaoDashboardFacadeFactory}
 */
public class VisualizacaoDashboardFacadeFactory implements IVisualizacaoDashboardFacadeFactory {

    @Override
    public IVisualizacaoDashboardFacade createNew() {
        // Each call builds a new facade; nothing is cached or shared.
        return new VisualizacaoDashboardFacade();
    }

}
