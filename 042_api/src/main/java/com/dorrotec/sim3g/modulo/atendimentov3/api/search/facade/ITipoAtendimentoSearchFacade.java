/*
 * Search facade contract whose two lookups, search and findById, both take IParams and return
 * void. Any outcome therefore has to travel through the ITipoAtendimentoSearchListener delegator
 * or as a thrown exception.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.search.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.search.listener.ITipoAtendimentoSearchListener;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoAtendimentoSearchFacade {

	void search(IParams params) throws Exception;
	
	/**
	 * Gives access to the delegator that fans events out to ITipoAtendimentoSearchListener
	 * instances.
	 */
	EventDelegatorFactory.IEventDelegator<ITipoAtendimentoSearchListener> getEventDelegator();

	void findById(IParams params) throws Exception;

}
