/*
 * Assembles the steps that sync a product's type links. It loads the PRODUTO entity and runs two
 * type-list lookups. After each lookup, a converter carries TIPOPRODUTOLIST over to its own key,
 * one for the old list and one for the current list. The final step compares those two keys, so
 * the converters must stay between the lookups.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.bo.api.util.entidade.ConversorBO;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class GravaProdutoTipoProdutoBOChain extends ACommandChain {

	protected void prepare() {
		add(new BuscaEntidadePorClasseEIdBO(null, Produto.class, "PRODUTO"));
		add(new BuscaTipoProdutoListPorProdutoBO());
		add(new ConversorBO().add("TIPOPRODUTOLIST", "TIPOPRODUTOLISTANTIGA", true));
		add(new BuscaTipoProdutoListPorIdsBO());
		add(new ConversorBO().add("TIPOPRODUTOLIST", "TIPOPRODUTOLISTATUAL"));
		add(new GravaProdutoTipoProdutoListBO());
	}

}
