/*
 * Hands out IVisualizacaoDashboardFacade instances through createNew, itself registered as an
 * IService.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IVisualizacaoDashboardFacadeFactory extends IService {

	public IVisualizacaoDashboardFacade createNew();

}
