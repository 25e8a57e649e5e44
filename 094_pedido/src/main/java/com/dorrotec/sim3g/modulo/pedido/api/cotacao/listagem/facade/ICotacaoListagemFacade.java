/*
 * Declares the operations behind the quotation list screen: loading initial data, searching with
 * filters, reacting to each filter change, clearing filters and removing an item. Listeners are
 * reached through getEventDelegator, and ICotacaoListagemFacadeFactory makes an instance for a
 * given user id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.facade;

import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to.CotacaoListagemDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to.CotacaoListagemFiltrosTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to.CotacaoListagemTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface ICotacaoListagemFacade {

	CotacaoListagemDadosIniciaisTO getDadosIniciaisTO(boolean buscarCotacoes) throws WSException;

	CotacaoListagemTO getCotacaoListagemTO(Long id);

	/**
	 * Returns the matches directly, while pesquisarCotacoes returns nothing, so its results must
	 * reach callers by side effects such as the listeners.
	 */
	List<CotacaoListagemTO> buscarCotacoes(CotacaoListagemFiltrosTO filtros) throws WSException;

	void pesquisarCotacoes(CotacaoListagemFiltrosTO filtros) throws WSException;

	void limparFiltros();

	void alterarProfissional(Long idProfissional) throws WSException;

	void alterarSegmento(Long idSegmento) throws WSException;

	void alterarFilial(Long idFilial) throws WSException;

	void alterarLocal(Long idLocal) throws WSException;

	void alterarCliente(Long idCliente) throws WSException;

	void alterarGrupoProduto(Long idGrupoProduto) throws WSException;

	void alterarSubGrupoProduto(Long idSubGrupoProduto) throws WSException;

	/**
	 * The only change here declared to throw any Exception rather than just WSException.
	 */
	void removerItem(Long idItem) throws Exception;

	void alterarProduto(Long idProduto) throws WSException;

	EventDelegatorFactory.IEventDelegator<ICotacaoListagemListener> getEventDelegator();
}
