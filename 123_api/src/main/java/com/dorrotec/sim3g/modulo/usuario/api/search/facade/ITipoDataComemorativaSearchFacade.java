/*
 * Search facade whose search takes IParams but whose findById takes a raw long idSelected; the
 * only declared output channel is the ITipoDataComemorativaSearchListener delegator.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.facade;

import com.dorrotec.sim3g.modulo.usuario.api.search.listener.ITipoDataComemorativaSearchListener;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoDataComemorativaSearchFacade {
	
	EventDelegatorFactory.IEventDelegator<ITipoDataComemorativaSearchListener> getEventDelegator();
	
	void search(IParams params) throws Exception;
	
	void findById(long idSelected) throws Exception;
}
