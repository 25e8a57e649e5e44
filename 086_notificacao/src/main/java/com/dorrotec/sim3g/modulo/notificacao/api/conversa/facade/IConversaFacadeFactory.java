/*
 * Service that creates a conversation facade bound to the given logged-in user id.
 */
package com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IConversaFacadeFactory extends IService {
	public IConversaFacade createNew(long idUsuarioLogado);
}
