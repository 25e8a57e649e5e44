/*
 * Builds restrictions for querying product taxes. Each filter method adds one equality restriction
 * to the inherited group and returns the same builder for chaining.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtoimposto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ProdutoImposto;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class ProdutoImpostoQueryBuilder extends QueryBuilder<ProdutoImpostoQueryBuilder> {

	/**
	 * Leaves the group type to the superclass default, while the int constructor sets it
	 * explicitly.
	 */
	public ProdutoImpostoQueryBuilder() {
		super(ProdutoImposto.class);
	}

	public ProdutoImpostoQueryBuilder(int restricao) {
		super(ProdutoImposto.class, restricao);
	}

	public ProdutoImpostoQueryBuilder sglImposto(String sgl) {
		// Filters on the sglImposto property of the related tax, reached through the imposto path.
		group.add(new Restriction(IRestriction.EQ, "imposto.sglImposto", sgl));
		return this;
	}

	public ProdutoImpostoQueryBuilder produto(Identity<ProdutoAggregate> produto) {
		group.add(new Restriction(IRestriction.EQ, "produto.idProduto", produto.longValue()));
		return this;
	}
}
