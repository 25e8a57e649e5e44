/*
 * Search facade where search and findById both take IParams and return void; the only declared
 * output channel is the ISafraSearchListener delegator.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.facade;

import com.dorrotec.sim3g.modulo.usuario.api.search.listener.ISafraSearchListener;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ISafraSearchFacade {
	
	EventDelegatorFactory.IEventDelegator<ISafraSearchListener> getEventDelegator();
	
	void search(IParams params) throws Exception;
	
	void findById(IParams params) throws Exception;
}
