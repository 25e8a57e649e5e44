/*
 * Callbacks for product, price-table and mix-product data. Every one of them declares Exception,
 * so a caller firing them must handle it.
 */
package com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixproduto;

import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.TabelaPrecoProdutoMixTO;

import java.util.List;

public interface IMixProdutoListener {

	void atualizaProdutos(List<ProdutoResumoTO> produtos) throws Exception;

	/**
	 * The price table comes as a StringBuilder, not a String, so a receiver that keeps it shares a
	 * buffer the sender can still change.
	 */
	void atualizaTabelaPreco(StringBuilder jsonTabelaPreco) throws Exception;

	void atualizaMixProdutosJSON(List<TabelaPrecoProdutoMixTO> mixProdutosJSON) throws Exception;

	/**
	 * Same signature as the facade's pesquisaTabelaPreco.
	 */
	public void pesquisaTabelaPreco(final long produtoId, final String categoria) throws Exception;

	void atualizaItemGravado(List<TabelaPrecoProdutoMixTO> itemGravadoList) throws Exception;

}
