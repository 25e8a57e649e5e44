/*
 * Grid-style editing of ProdutoValidade rows: a ProdutoValidadeTO is added, then saved, cancelled
 * or removed by Long index. getProdutos returns void, and its listener declares
 * atualizaProdutoList.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ProdutoValidadeTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IProdutoValidadeFacade {

	EventDelegatorFactory.IEventDelegator<IProdutoValidadeListener> getEventDelegator();

	void addProdutoValidade(ProdutoValidadeTO recomendacaoPedido) throws Exception;

	void save(Long[] index) throws Exception;

	void remove(Long index) throws Exception;

	void cancelar(Long[] index) throws WSException;
	
	void getProdutos(String filter, int limit, int page) throws WSException;

}
