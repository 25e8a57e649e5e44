/*
 * Builds queries over ProdutoCatalogo; the static and() and or() choose whether appended
 * restrictions are combined with AND or OR, and each filter returns the builder for chaining.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtocatalogo.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo;

public class ProdutoCatalogoQueryBuilder extends QueryBuilder<ProdutoCatalogoQueryBuilder> {
	
	public ProdutoCatalogoQueryBuilder(int restricao) {
		super(ProdutoCatalogo.class, restricao);
	}
	
	public static ProdutoCatalogoQueryBuilder and() {
		return new ProdutoCatalogoQueryBuilder(IRestriction.AND);
	}
	
	public static ProdutoCatalogoQueryBuilder or() {
		return new ProdutoCatalogoQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Matches rows whose catalog id equals the given value.
	 */
	public ProdutoCatalogoQueryBuilder catalogo (long idCatalogo) {
		group.add(new Restriction(IRestriction.EQ, "catalogo.idCatalogo", idCatalogo));
		return this;
	}
}
