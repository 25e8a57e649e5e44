/*
 * Registration-status search facade: search and findById take their criteria in an IParams bag and
 * return nothing, with ISituacaoCadastralSearchListener observers registered on the event
 * delegator.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.search.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.search.listener.ISituacaoCadastralSearchListener;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ISituacaoCadastralSearchFacade
{

	EventDelegatorFactory.IEventDelegator<ISituacaoCadastralSearchListener> getEventDelegator();

	void search(IParams params) throws Exception;

	void findById(IParams params) throws Exception;

}
