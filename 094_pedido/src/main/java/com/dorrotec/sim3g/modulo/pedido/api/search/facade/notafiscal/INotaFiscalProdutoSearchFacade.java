/*
 * Same shape as the order search facade but for nota fiscal products: search and findById take
 * IParams and return nothing, and getEventDelegator is typed to INotaFiscalProdutoSearchListener.
 */
package com.dorrotec.sim3g.modulo.pedido.api.search.facade.notafiscal;

import com.dorrotec.sim3g.modulo.pedido.api.search.listener.notafiscal.INotaFiscalProdutoSearchListener;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface INotaFiscalProdutoSearchFacade {
	
	public EventDelegatorFactory.IEventDelegator<INotaFiscalProdutoSearchListener> getEventDelegator();
	
	public void search(IParams sourceData) throws Exception;
	
	public void findById(IParams sourceData) throws Exception;
}
