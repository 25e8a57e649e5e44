/*
 * Contract for a facade that maintains typologies through add, cancel and save by id arrays and
 * two list queries. All calls but getEventDelegator return void, with outcomes left to the
 * listener delegator.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.listener.ITipologiaListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.TipologiaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipologiaFacade  {

	void addTipologia(TipologiaTO tipologia)
	throws Exception;

	void cancelar(Long[] ids)
	throws Exception;

	/**
	 * The only filtered getList here that also takes a codigo text filter alongside name and
	 * description.
	 */
	void getList(String nome, String descricao, String codigo, Byte[] situacoes, int inicio, int fim)
	throws Exception;

	void save(Long[] ids)
	throws Exception;

	void getList()
	throws Exception;

	EventDelegatorFactory.IEventDelegator<ITipologiaListener> getEventDelegator();

}
