/*
 * Operations for competitor products and their links to own products, with results pushed through
 * two listener kinds: one for competitor rows and one for competitor-product link rows. Every
 * method except the two delegator getters returns void.
 */
package com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.facade;

import com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.listener.IProdutoConcorrenteListener;
import com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.listener.IProdutoConcorrenteProdListener;
import com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.to.ProdutoConcorrenteTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IProdutoConcorrenteFacade {

	void getList() throws Exception;

	/**
	 * Both searches share one filter shape: description, code, an array of active-flag values, the
	 * column to sort on and the sort direction as ints.
	 */
	void searchVinculadaList(final String descricao, final String codigo, final Byte[] ativo, final int ordemColuna, final int tipoOrdem) throws Exception;

	void searchDesvinculadaList(final String descricao, final String codigo, final Byte[] ativo, final int ordemColuna, final int tipoOrdem) throws Exception;

	void addProdutoConcorrenteProd(final Long[] idProdutoConc) throws Exception;

	void removerProdutoConcorrenteProd(final Long[] id) throws Exception;

	void addProduto(final ProdutoConcorrenteTO produtoConcorrenteto) throws Exception;

	/**
	 * Save and cancel take arrays of product ids, so one call covers several products.
	 */
	void save(final Long[] idProduto) throws Exception;

	void cancelar(final Long[] idProduto) throws Exception;

	void setIdProduto(final Long idProduto);

	void saveProdutoConcorrenteProd(final Long[] idProdutoConc) throws Exception;

	EventDelegatorFactory.IEventDelegator<IProdutoConcorrenteListener> getEventDelegator();

	EventDelegatorFactory.IEventDelegator<IProdutoConcorrenteProdListener> getEventDelegatorProd();

	void getList(final String descricao, String codigo, final Byte[] ativo, final int ordemColuna, final int tipoOrdem) throws Exception;

	void produtoConcorrenteProd();

}
