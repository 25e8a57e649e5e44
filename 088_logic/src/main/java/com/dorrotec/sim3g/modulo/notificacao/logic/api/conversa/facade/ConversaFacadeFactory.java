/*
 * Creates a new ConversaFacade bound to the given user id on each call, so each logged-in user
 * gets a separate facade with its own repositories.
 */
package com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.facade;

import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.IConversaFacade;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.IConversaFacadeFactory;

/**
 * Fabrica de ConversaFacade
 *
 */
public class ConversaFacadeFactory  implements IConversaFacadeFactory {

	@Override
	public IConversaFacade createNew(long idUsuarioLogado) {
		return new ConversaFacade(idUsuarioLogado);
	}

}
