/*
 * Service that builds an ITipoDtComemorativaFacade with no arguments; creation may throw.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoDtComemorativaFacadeFactory extends IService {

	ITipoDtComemorativaFacade create() throws Exception;

}
