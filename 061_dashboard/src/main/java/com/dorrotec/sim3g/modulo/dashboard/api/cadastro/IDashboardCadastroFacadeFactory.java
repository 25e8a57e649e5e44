/*
 * Platform service that hands out new instances of the dashboard settings facade.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.cadastro;

import com.dorrotec.osgi.api.services.IService;

public interface IDashboardCadastroFacadeFactory extends IService {

	IDashboardCadastroFacade createNew();

}
