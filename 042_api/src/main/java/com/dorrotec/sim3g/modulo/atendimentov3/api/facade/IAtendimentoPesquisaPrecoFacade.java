/*
 * Pairs an event delegator for IAtendimentoPesquisaPrecoListener with a void paged getList that
 * takes a size, a row index and a page size.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IAtendimentoPesquisaPrecoFacade
{
   
    EventDelegatorFactory.IEventDelegator<IAtendimentoPesquisaPrecoListener> getEventDelegator();

	void getList(long size, int rowIndex, int pageSize) throws Exception;

}
