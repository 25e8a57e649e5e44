/*
 * Facade contract: an event delegator for IControleAcessoFacadeListener instances and a gravar
 * operation that may throw WSException.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.facade;

import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * Interface para fachada
 */
public interface IControleAcessoFacade {

	public EventDelegatorFactory.IEventDelegator<IControleAcessoFacadeListener> getEventDelegator();
	public void gravar(String coisa) throws WSException;
	
}
