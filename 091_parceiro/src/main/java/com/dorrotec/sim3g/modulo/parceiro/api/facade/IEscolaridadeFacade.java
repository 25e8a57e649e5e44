/*
 * Contract for a facade that maintains schooling records through add, cancel and save by id arrays
 * and two list queries. Every call but getEventDelegator returns void, so outcomes are expected
 * through the listener delegator.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.listener.IEscolaridadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.EscolaridadeTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IEscolaridadeFacade  {
	
	void addEscolaridade(EscolaridadeTO escolaridade)
	throws Exception;
	
	void cancelar(Long[] ids)
	throws Exception;

	void getList(String nome, String descricao, Byte[] situacoes, int inicio, int fim)
	throws Exception;
	
	/**
	 * Unfiltered overload of the paged getList above, likewise returning nothing.
	 */
	void getList()
	throws Exception;

	void save(Long[] ids)
	throws Exception;

	EventDelegatorFactory.IEventDelegator<IEscolaridadeListener> getEventDelegator();
	
}
