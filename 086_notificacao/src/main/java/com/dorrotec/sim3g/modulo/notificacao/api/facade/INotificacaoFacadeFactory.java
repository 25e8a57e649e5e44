/*
 * Service interface that creates a notification facade for a given user id and may throw
 * WSException.
 */
package com.dorrotec.sim3g.modulo.notificacao.api.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

public interface INotificacaoFacadeFactory extends IService {
	
	public INotificacaoFacade createNew(long idUsuario) throws WSException;

}
