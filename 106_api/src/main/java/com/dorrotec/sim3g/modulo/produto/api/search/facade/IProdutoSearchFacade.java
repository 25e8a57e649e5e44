/*
 * Product search contract with the same shape as the grade contract but typed to
 * IProdutoSearchListener: search and findById take IParams and return void, and the event
 * delegator is the only declared output channel.
 */
package com.dorrotec.sim3g.modulo.produto.api.search.facade;

import com.dorrotec.sim3g.modulo.produto.api.search.listener.IProdutoSearchListener;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public abstract interface IProdutoSearchFacade
{
  public abstract void search( IParams filters )
    throws Exception;

  public abstract EventDelegatorFactory.IEventDelegator<IProdutoSearchListener> getEventDelegator();

  public abstract void findById( IParams params )
    throws Exception;
}
