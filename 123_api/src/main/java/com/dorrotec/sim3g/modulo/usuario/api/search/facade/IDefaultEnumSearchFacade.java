/*
 * Search facade where search and findById both take IParams and return void; the only declared
 * output channel is the IDefaultEnumSearchListener delegator.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.facade;

import com.dorrotec.sim3g.modulo.usuario.api.search.listener.IDefaultEnumSearchListener;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IDefaultEnumSearchFacade {

	void search(IParams parms) throws Exception;

	void findById(IParams params) throws Exception;

	EventDelegatorFactory.IEventDelegator<IDefaultEnumSearchListener> getEventDelegator();

}
