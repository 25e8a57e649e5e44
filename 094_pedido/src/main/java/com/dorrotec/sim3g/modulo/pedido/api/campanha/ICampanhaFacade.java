/*
 * Declares the operations behind a Campanha grid. Every method except getEventDelegator returns
 * void, so results reach listeners registered on the event delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.api.campanha;

import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ICampanhaFacade {
	
	EventDelegatorFactory.IEventDelegator<ICampanhaListener> getEventDelegator();
	
	/**
	 * Filters by codigo, descricao, a single string of fabricante ids and a set of status bytes,
	 * and pages with offset and limit.
	 */
	void getList(String codigo, String descricao, String fabricantesIds, Byte[] status, int offset, int limit) throws Exception;

	void addCampanha(final CampanhaTO obj) throws Exception;

	void remove(final Long key) throws Exception;

	void save(final Long[] keys) throws Exception;

	void getList() throws Exception;

	void cancelar(final Long[] keys) throws Exception;
}
