/*
 * Builds restrictions for querying product images, each keyed on the id of the owning product.
 * Each filter method adds one restriction to the inherited group and returns the same builder, so
 * calls can be chained. The group type set at construction decides how the restrictions combine;
 * it is AND unless OR is chosen.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtoimagem.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.util.Set;

public class ProdutoImagemQueryBuilder  extends QueryBuilder<ProdutoImagemQueryBuilder>{

	public ProdutoImagemQueryBuilder() {
		this(IRestriction.AND);
	}

	public ProdutoImagemQueryBuilder(int groupType) {
		super(ProdutoImagem.class, groupType);
	}
	
	public static ProdutoImagemQueryBuilder and() {
		return new ProdutoImagemQueryBuilder(IRestriction.AND);
	}

	public static ProdutoImagemQueryBuilder or() {
		return new ProdutoImagemQueryBuilder(IRestriction.OR);
	}

	/**
	 * Adds the same equality on produto.idProduto as produto(...), but takes the raw id instead of
	 * an Identity.
	 */
	public ProdutoImagemQueryBuilder imagem(long idProduto) {
		group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto));
		return this;
	}
	public ProdutoImagemQueryBuilder produto(Identity<ProdutoAggregate> produto) {
		group.add(new Restriction(IRestriction.EQ, "produto.idProduto", produto.longValue()));
		return this;
	}
	/**
	 * Matches images whose product id is in the given set, using one IN restriction instead of one
	 * EQ per id.
	 */
	public ProdutoImagemQueryBuilder produtos(Set<Long> idsProdutos) {
		group.add(new Restriction(IRestriction.IN, "produto.idProduto", idsProdutos));
		return this;
	}
}
