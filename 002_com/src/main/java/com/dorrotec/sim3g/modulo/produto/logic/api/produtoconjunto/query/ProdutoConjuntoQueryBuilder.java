/*
 * Builds query criteria over ProdutoConjunto rows, filtering by the id of the linked conjunto.
 * Each filter method appends a restriction to the inherited group and returns the same builder so
 * calls chain, e.g. and().conjunto(5).conjuntos(ids).
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtoconjunto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ProdutoConjunto;

import java.util.Set;

public class ProdutoConjuntoQueryBuilder extends QueryBuilder<ProdutoConjuntoQueryBuilder> {

	/**
	 * Construtor padrão.
	 *
	 * @param restricao
	 * 		1 = AND / 2 = OR
	 */
	public ProdutoConjuntoQueryBuilder(int restricao) {
		super(ProdutoConjunto.class, restricao);
	}




	public static ProdutoConjuntoQueryBuilder and() {
		return new ProdutoConjuntoQueryBuilder(IRestriction.AND);
	}




	public static ProdutoConjuntoQueryBuilder or() {
		return new ProdutoConjuntoQueryBuilder(IRestriction.OR);
	}




	public ProdutoConjuntoQueryBuilder conjunto(long idConjunto) {
		group.add(new Restriction(IRestriction.EQ, "conjunto.idConjunto", idConjunto));
		return this;
	}




	public ProdutoConjuntoQueryBuilder conjuntos(Set<Long> ids) {
		// Matches any id in the given set with a single IN restriction rather than one EQ per id.
		group.add(new Restriction(IRestriction.IN, "conjunto.idConjunto", ids));
		return this;
	}

}
