/*
 * Builds DAO queries over ProdutoSimilar records by adding restrictions to the inherited group,
 * which are joined by AND or OR as chosen at construction. Each filter method appends one
 * restriction and returns the builder, so calls chain, for example
 * and().produto(id).similares(ids). The repository's buscarProdutoList then runs the result of
 * getQueryObject.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtosimilar.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ProdutoSimilar;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.util.Set;

public class ProdutoSimilarQueryBuilder extends QueryBuilder<ProdutoSimilarQueryBuilder> {
	public ProdutoSimilarQueryBuilder() {
		this(IRestriction.AND);
	}

	public ProdutoSimilarQueryBuilder(int groupType) {
		super(ProdutoSimilar.class, groupType);
	}
	
	public static ProdutoSimilarQueryBuilder and() {
		return new ProdutoSimilarQueryBuilder(IRestriction.AND);
	}

	public static ProdutoSimilarQueryBuilder or() {
		return new ProdutoSimilarQueryBuilder(IRestriction.OR);
	}
	
	public ProdutoSimilarQueryBuilder produto(Identity<ProdutoAggregate> idProduto) {
		// A null or unsaved identity has no key to compare, so the filter instead matches links
		// whose produto is unset.
		if (idProduto == null || idProduto.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "produto", null));
			
		} else {
			group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto.longValue()));
		}
		
		return this;
	}

	public ProdutoSimilarQueryBuilder produtoSimilar(Identity<ProdutoAggregate> idProdutoSimilar) {
		// Same rule as produto: a missing or new identity matches links that have no similar
		// product.
		if (idProdutoSimilar == null || idProdutoSimilar.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "similar", null));
			
		} else {
			group.add(new Restriction(IRestriction.EQ, "similar.idProduto", idProdutoSimilar.longValue()));
		}
		
		return this;
	}
	
    public ProdutoSimilarQueryBuilder similares(Set<Long> idsProdutosSimilares) {
        // Matches links whose similar product's key is in the given set; the set goes into the
        // restriction as it is.
        group.add(new Restriction(IRestriction.IN, "similar.idProduto", idsProdutosSimilares));
        return this;
    }
	
    public ProdutoSimilarQueryBuilder produtos(Set<Long> idsProdutos) {
        group.add(new Restriction(IRestriction.IN, "produto.idProduto", idsProdutos));
        return this;
    }
	
}
