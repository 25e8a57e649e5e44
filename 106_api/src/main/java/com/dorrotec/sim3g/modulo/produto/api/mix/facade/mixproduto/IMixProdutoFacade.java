/*
 * Contract for the products of a mix: searching products, loading price tables by product and
 * category, listing the products of a mix, storing them, and removing one item. Each call returns
 * void and relies on the IMixProdutoListener delegator.
 */
package com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixproduto;

import com.dorrotec.sim3g.modulo.produto.api.mix.to.TabelaPrecoProdutoMixTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IMixProdutoFacade {

	void pesquisaProdutos(final String filtro) throws Exception;

	void pesquisaTabelaPreco(final long produtoId, final String categoria) throws Exception;

	void pesquisaProdutosPorMix(final Long mixId) throws Exception;

	void gravarMixProduto(final long mixId, final List<TabelaPrecoProdutoMixTO> locais) throws Exception;

	/**
	 * An item is named by three primitive ids, the price-table link among them, so none of them
	 * may be null.
	 */
	public void removerItem(final long produtoId, final long mixId, final long mixTabPrecoId) throws Exception;

	EventDelegatorFactory.IEventDelegator<IMixProdutoListener> getEventDelegator();

}
