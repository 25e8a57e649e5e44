/*
 * Platform service that creates new stored-query facades.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.consulta.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IConsultaFacadeFactory extends IService {
	IConsultaFacade createNew();
}
