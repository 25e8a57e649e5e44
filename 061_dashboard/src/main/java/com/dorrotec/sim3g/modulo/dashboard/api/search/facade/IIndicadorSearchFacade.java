/*
 * Contract for searching indicators and loading one by id. Both calls take an IParams bag and
 * return void, alongside an indicator-search listener delegator.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.search.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.search.listener.IIndicadorSearchListener;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IIndicadorSearchFacade {

    public void search(IParams params) throws Exception;

    public void findById(IParams params) throws Exception;

    public EventDelegatorFactory.IEventDelegator<IIndicadorSearchListener> getEventDelegator();

}
