/*
 * Declares the city search facade: search and findById both take their criteria in an IParams
 * object and return void. The facade also exposes an ICidadeSearchListener event delegator.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.search.facade;

import com.dorrotec.sim3g.modulo.localizacao.api.search.listener.ICidadeSearchListener;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ICidadeSearchFacade 
{
	//EVENT DELEGATOR
	EventDelegatorFactory.IEventDelegator<ICidadeSearchListener> getEventDelegator();
	void search(IParams params) throws Exception;
	void findById(IParams params) throws Exception;
	
}//ICidadeSearchFacade
