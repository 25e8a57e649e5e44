/*
 * Contract for a facade that maintains groups through add, cancel and save by id arrays and two
 * list queries. All calls but getEventDelegator return void, with the listener delegator left for
 * results.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.listener.IGrupoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.GrupoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IGrupoFacade  {

	void addGrupo(GrupoTO to)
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

	EventDelegatorFactory.IEventDelegator<IGrupoListener> getEventDelegator();

}
