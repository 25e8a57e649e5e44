/*
 * Service that builds IVisualizarLogFacade instances, declaring no checked exception.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.auditoria.visualizarlog;

import com.dorrotec.osgi.api.services.IService;

public interface IVisualizarLogFacadeFactory extends IService {

	IVisualizarLogFacade create();

}
