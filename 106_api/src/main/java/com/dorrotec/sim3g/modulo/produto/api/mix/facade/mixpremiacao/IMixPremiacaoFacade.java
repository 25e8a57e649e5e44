/*
 * Contract for mix prize entries per product: searching products and mixes, loading the prizes
 * tied to a product, storing and removing them. Results can come back only through the
 * IMixPremiacaoListener delegator.
 */
package com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixpremiacao;

import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixPremiacaoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IMixPremiacaoFacade {

	void pesquisaProdutos(final String codProduto, final String descProduto) throws Exception;

	EventDelegatorFactory.IEventDelegator<IMixPremiacaoListener> getEventDelegator();

	/**
	 * produtoId is a primitive long here, while the other methods take a boxed Long.
	 */
	void pesquisaMix(final long produtoId, final String codMix, final String descMix) throws Exception;

	void premiacaoMixProdutoVinculados(final Long produtoId) throws Exception;

	void gravarPremiacaoMixProduto(final Long produtoId, final List<MixPremiacaoTO> itens) throws Exception;

	public void removerPremiacaoMix(final Long mixId) throws Exception;

}
