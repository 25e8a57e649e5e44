/*
 * Service that builds an ITipoDataComemorativaFacade bound to a session id and a user id.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoDataComemorativaFacadeFactory extends IService {

	ITipoDataComemorativaFacade create(long sessionId, long idUsuario);

}
