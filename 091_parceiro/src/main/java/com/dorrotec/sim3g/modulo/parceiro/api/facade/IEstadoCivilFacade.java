/*
 * Contract for a facade that maintains marital-status records through add, cancel and save by id
 * arrays and two list queries. All calls but getEventDelegator return void, leaving the listener
 * delegator for results.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.listener.IEstadoCivilListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.EstadoCivilTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IEstadoCivilFacade  {

	void addEstadoCivil(EstadoCivilTO to)
	throws Exception;

	void cancelar(Long[] ids)
	throws Exception;

	/**
	 * Besides name, description and status codes, it filters by a second byte array of types
	 * before applying the inicio to fim slice.
	 */
	void getList(String nome, String descricao, Byte[] situacoes, Byte[] tipos, int inicio, int fim)
	throws Exception;

	void save(Long[] ids)
	throws Exception;

	void getList()
	throws Exception;
	
	EventDelegatorFactory.IEventDelegator<IEstadoCivilListener> getEventDelegator();

}
