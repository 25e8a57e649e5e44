/*
 * Contract for editing the payment conditions attached to one price table. Listing, adding,
 * removing and saving all return void and report through an ITabelaPrecoCondicaoPagamentoListener
 * grid delegator. Only exibeDescricaoTabelaPreco returns a value directly.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.dao.api.searchparams.ICondicaoPagamentoSearchParams;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITabelaPrecoCondicaoPagamentoFacade {
	
	EventDelegatorFactory.IEventDelegator<ITabelaPrecoCondicaoPagamentoListener> getEventDelegator();
	void getList(ICondicaoPagamentoSearchParams params) throws Exception;
	void getListN(ICondicaoPagamentoSearchParams params) throws Exception;
	/**
	 * add and remove declare only WSException, so callers handle a narrower checked type than the
	 * other methods, which throw Exception.
	 */
	void add(Long[] idsCondicao)throws WSException;
	void gravar(Long[] idCondicoes) throws Exception;
	TabelaPrecoTO exibeDescricaoTabelaPreco() throws Exception;
	void remove(Long[] idsCondicoes) throws WSException;
	/**
	 * addAll and removeAll take the same search params as getList, so they act on whatever the
	 * filter matches rather than on explicit ids.
	 */
	void addAll(ICondicaoPagamentoSearchParams params) throws Exception;
	void removeAll(ICondicaoPagamentoSearchParams params) throws Exception;
}
