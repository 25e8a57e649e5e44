/*
 * Grid-style editing of order suggestions: a row is added, then saved, cancelled or removed by
 * Long index. Product and unit lookups return void, and the matching listener declares
 * atualizaProdutoList and atualizaUnidadeMedidaList.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PedidoSugestaoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IPedidoSugestaoFacade {

	EventDelegatorFactory.IEventDelegator<IPedidoSugestaoListener> getEventDelegator();

	void addPedidoSugestao(PedidoSugestaoTO recomendacaoPedido) throws Exception;

	void save(Long[] index) throws Exception;

	void remove(Long index) throws Exception;

	void cancelar(Long[] index) throws WSException;

	void getProdutos(String filter, int limit, int page) throws WSException;

	/**
	 * Narrows the unit lookup by a product id, besides the filter and paging arguments.
	 */
	void getUnidadeMedida(String filter, Long idProduto, int limit, int page) throws Exception;
}
