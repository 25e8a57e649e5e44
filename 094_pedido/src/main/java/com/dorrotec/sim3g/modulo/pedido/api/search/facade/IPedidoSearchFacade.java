/*
 * Both lookups take IParams, return nothing and may throw any Exception; getEventDelegator exposes
 * a delegator typed to IPedidoSearchListener.
 */
package com.dorrotec.sim3g.modulo.pedido.api.search.facade;

import com.dorrotec.sim3g.modulo.pedido.api.search.listener.IPedidoSearchListener;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IPedidoSearchFacade {
	
	public EventDelegatorFactory.IEventDelegator<IPedidoSearchListener> getEventDelegator();
	
	public void search(IParams sourceData) throws Exception;
	
	public void findById(IParams sourceData) throws Exception;
}
