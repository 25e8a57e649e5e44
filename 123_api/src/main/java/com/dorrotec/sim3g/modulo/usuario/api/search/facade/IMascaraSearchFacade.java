/*
 * Search facade where search and findById both take IParams and return void; the only declared
 * output channel is the IMascaraSearchListener delegator.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.facade;

import com.dorrotec.sim3g.modulo.usuario.api.search.listener.IMascaraSearchListener;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IMascaraSearchFacade {
	
	EventDelegatorFactory.IEventDelegator<IMascaraSearchListener> getEventDelegator();
	
	void search(IParams params) throws Exception;
	
	void findById(IParams params) throws Exception;
}
