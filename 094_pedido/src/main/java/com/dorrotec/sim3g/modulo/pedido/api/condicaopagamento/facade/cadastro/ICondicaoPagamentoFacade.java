/*
 * Declares the operations behind the condicao de pagamento grid. All methods but getEventDelegator
 * return void, so results reach ICondicaoPagamentoListener instances through the event delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.CondicaoPagamentoGridTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.CondicaoPagtoParcelaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

@SuppressWarnings("PMD.TooManyMethods")
public interface ICondicaoPagamentoFacade {

	EventDelegatorFactory.IEventDelegator<ICondicaoPagamentoListener> getEventDelegator();
	
	/**
	 * Filters by code, description, a single string of tipo venda codes and a set of idnAtivo
	 * bytes, and pages with offset and limit.
	 */
	void getList(String cdCondPagto, String dsCondPagto, String tipoVendasCods, Byte[] idnAtivo, int offset, int limit) throws Exception;

	void addCondicaoPagamento(final CondicaoPagamentoGridTO obj) throws Exception;

	void remove(final Long key) throws Exception;

	void save(final Long[] keys) throws Exception;

	void getList() throws Exception;

	void cancelar(final Long[] keys) throws Exception;
	
	/**
	 * Replaces one parcela of the condition identified by id, and reports failure as WSException
	 * rather than a general Exception.
	 */
	void atualizarParcelaDaCondicaoPagamento(final Long id, final CondicaoPagtoParcelaTO parcela) throws WSException;

}
