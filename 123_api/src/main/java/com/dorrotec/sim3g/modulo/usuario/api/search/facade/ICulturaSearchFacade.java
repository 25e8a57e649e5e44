/*
 * Search facade whose search and findById both take an IParams and return void, so the only
 * declared output channel is the ICulturaSearchListener delegator.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.facade;

import com.dorrotec.sim3g.modulo.usuario.api.search.listener.ICulturaSearchListener;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ICulturaSearchFacade {

	EventDelegatorFactory.IEventDelegator<ICulturaSearchListener> getEventDelegator();

	void search(IParams params) throws Exception;

	void findById(IParams params) throws Exception;
}
