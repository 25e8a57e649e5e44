/*
 * Builds TipoProduto queries by adding restrictions to the inherited group. The restrictions
 * combine with AND or OR as chosen at construction; the no-argument constructor and and() both use
 * AND. Each filter method returns this, so calls can be chained.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class TipoProdutoQueryBuilder extends
		QueryBuilder<TipoProdutoQueryBuilder> {

	public TipoProdutoQueryBuilder() {
		this(IRestriction.AND);
	}

	public static TipoProdutoQueryBuilder and() {
		return new TipoProdutoQueryBuilder(IRestriction.AND);
	}

	public static TipoProdutoQueryBuilder or() {
		return new TipoProdutoQueryBuilder(IRestriction.OR);
	}

	public TipoProdutoQueryBuilder(int groupType) {
		super(TipoProduto.class, groupType);
	}

	public TipoProdutoQueryBuilder sglTipoProduto(String sglTipoProduto) {
		group.add(new Restriction(IRestriction.EQ, "sglTipoProduto",
				sglTipoProduto));
		return this;
	}

	public TipoProdutoQueryBuilder produto(Identity<ProdutoAggregate> idProduto) {
		// Filters through the produtoList association and matches types linked to the given
		// product; idProduto must not be null, because longValue is called on it.
		group.add(new Restriction(IRestriction.EQ, "produtoList.idProduto",
				idProduto.longValue()));
		return this;
	}

}
