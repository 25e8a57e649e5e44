/*
 * Declares a product-grade search contract: search and findById take an IParams bag and return
 * void, and the only declared output channel is the IProdutoGradeSearchListener event delegator.
 */
package com.dorrotec.sim3g.modulo.produto.api.search.facade;

import com.dorrotec.sim3g.modulo.produto.api.search.listener.IProdutoGradeSearchListener;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IProdutoGradeSearchFacade {

	void search( IParams filters ) throws Exception;

	EventDelegatorFactory.IEventDelegator<IProdutoGradeSearchListener> getEventDelegator();
	
	void findById( IParams params ) throws Exception;
}
