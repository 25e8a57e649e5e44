/*
 * Builds restrictions for ConjuntoImagem queries. The and() or or() factory sets how the
 * restrictions are joined, and conjuntos appends a set-id filter.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.conjuntoimagem.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagem;

import java.util.Set;

public class ConjuntoImagemQueryBuilder extends QueryBuilder<ConjuntoImagemQueryBuilder> {

	public ConjuntoImagemQueryBuilder(int restricao) {
		super(ConjuntoImagem.class, restricao);
	}

	public static ConjuntoImagemQueryBuilder and() {
		return new ConjuntoImagemQueryBuilder(IRestriction.AND);
	}

	public static ConjuntoImagemQueryBuilder or() {
		return new ConjuntoImagemQueryBuilder(IRestriction.OR);
	}

	public ConjuntoImagemQueryBuilder conjuntos(Set<Long> conjuntos) {
		// A null or empty set adds nothing; otherwise the filter follows the conjunto association
		// to its id.
		if(conjuntos != null && conjuntos.size() > 0){
			group.add(new Restriction(IRestriction.IN, "conjunto.idConjunto", conjuntos));
		}
		return this;
	}
}
