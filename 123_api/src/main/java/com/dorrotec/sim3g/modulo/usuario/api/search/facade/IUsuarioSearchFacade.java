/*
 * Search facade where search and findById both take IParams and return void; the only declared
 * output channel is the IUsuarioSearchListener delegator.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.facade;

import com.dorrotec.sim3g.modulo.usuario.api.search.listener.IUsuarioSearchListener;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IUsuarioSearchFacade {
	EventDelegatorFactory.IEventDelegator<IUsuarioSearchListener> getEventDelegator();
	
	void search(IParams params) throws Exception;
	
	void findById(IParams params) throws Exception;
}
