/*
 * Builds restrictions for ConjuntoCatalogo queries. The and() or or() factory sets how the
 * restrictions are joined, and each fluent method appends one restriction and returns the builder.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.conjuntocatalogo.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ConjuntoCatalogo;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;

public class ConjuntoCatalogoQueryBuilder extends QueryBuilder<ConjuntoCatalogoQueryBuilder> {

	public ConjuntoCatalogoQueryBuilder(int restricao) {
		super(ConjuntoCatalogo.class, restricao);
	}

	public static ConjuntoCatalogoQueryBuilder and() {
		return new ConjuntoCatalogoQueryBuilder(IRestriction.AND);
	}

	public static ConjuntoCatalogoQueryBuilder or() {
		return new ConjuntoCatalogoQueryBuilder(IRestriction.OR);
	}

	public ConjuntoCatalogoQueryBuilder catalogo(long catalogo) {
		// Filters on the id of the associated catalog, reached through the catalogo path.
		group.add(new Restriction(IRestriction.EQ, "catalogo.idCatalogo", catalogo));
		return this;
	}
	
	public ConjuntoCatalogoQueryBuilder produto(ProdutoQueryBuilder query) {
		// Uses the other builder's query object as the IN operand for produto.idProduto, so the
		// product filter runs as a subquery and not as a list of ids.
		group.add(new Restriction(IRestriction.IN, "produto.idProduto", query.getQueryObject()));
		return this;
	}

}
