/*
 * Service that builds an IFeriadoFacade bound to a session id and a user id.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IFeriadoFacadeFactory extends IService {

	IFeriadoFacade create(long sessionId, long idUsuario);

}
