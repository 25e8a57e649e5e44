/*
 * Declares the federative unit search facade: search and findById both take their criteria in an
 * IParams object and return void. The facade also exposes an IUnidadeFederativaSearchListener
 * event delegator.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.search.facade;

import com.dorrotec.sim3g.modulo.localizacao.api.search.listener.IUnidadeFederativaSearchListener;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IUnidadeFederativaSearchFacade 
{
	//EVENT DELEGATOR
	EventDelegatorFactory.IEventDelegator<IUnidadeFederativaSearchListener> getEventDelegator();
	void search(IParams params) throws Exception;
	void findById(IParams params) throws Exception;
	
}//IUnidadeFederativaSearchFacade
