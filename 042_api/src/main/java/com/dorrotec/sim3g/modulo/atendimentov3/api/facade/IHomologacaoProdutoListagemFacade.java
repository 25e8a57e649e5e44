/*
 * Listing contract in which list returns void, and getEventDelegator exposes the delegator for
 * listing-grid listeners.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IHomologacaoProdutoListagemFacade {
	void list() throws Exception;

	EventDelegatorFactory.IEventDelegator<IHomologacaoProdutoListagemListener> getEventDelegator();
}
