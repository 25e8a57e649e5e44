/*
 * Contract for a facade that maintains contact types through add, cancel and save by id arrays and
 * two list queries. All calls but getEventDelegator return void, so outcomes come back through the
 * listener delegator.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.listener.ITipoContatoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.TipoContatoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoContatoFacade  {

	void addTipoContato(TipoContatoTO tipoContato)
	throws Exception;

	void cancelar(Long[] ids)
	throws Exception;

	/**
	 * Filters by name, description and status codes, then limits to the inicio to fim slice.
	 */
	void getList(String nome, String descricao, Byte[] situacoes, int inicio, int fim)
	throws Exception;

	void save(Long[] ids)
	throws Exception;

	void getList()
	throws Exception;

	EventDelegatorFactory.IEventDelegator<ITipoContatoListener> getEventDelegator();
	
}
