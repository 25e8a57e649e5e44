/*
 * Contract for a facade that maintains registration situation types through add, cancel and save
 * by id arrays and two list queries. Every call but getEventDelegator returns void, leaving
 * results to the listener delegator.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.listener.ITipoSituacaoCadastroListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.TipoSituacaoCadastroTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoSituacaoCadastroFacade  {

	void addTipoSituacaoCadastro(TipoSituacaoCadastroTO to)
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

	EventDelegatorFactory.IEventDelegator<ITipoSituacaoCadastroListener> getEventDelegator();
}
