/*
 * Platform service that creates configuration facades, either with no argument or with an
 * indicator id supplied at creation.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.configuracao.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IDashboardConfiguracaoFacadeFactory extends IService {
	IDashboardConfiguracaoFacade createNew();
	IDashboardConfiguracaoFacade createNew(Long idIndicador);
}
