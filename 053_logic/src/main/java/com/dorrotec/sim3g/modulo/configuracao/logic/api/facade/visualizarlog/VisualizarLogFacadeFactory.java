/*
 * Builds a new VisualizarLogFacade on each create call, so each caller gets its own listener
 * delegator.
 */
package com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.visualizarlog;

import com.dorrotec.sim3g.modulo.configuracao.api.auditoria.visualizarlog.IVisualizarLogFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.auditoria.visualizarlog.IVisualizarLogFacadeFactory;

public class VisualizarLogFacadeFactory implements IVisualizarLogFacadeFactory {

	@Override
	public IVisualizarLogFacade create() {
		return new VisualizarLogFacade();
	}
}
