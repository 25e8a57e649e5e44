/*
 * Builds restrictions for Conjunto queries. The and() and or() factories decide whether the
 * builder's group joins its restrictions with AND or with OR. Each fluent method appends
 * restrictions to that group and returns the builder, so calls can be chained.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.conjunto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.Conjunto;

import java.util.Date;
import java.util.Set;

public class ConjuntoQueryBuilder extends QueryBuilder<ConjuntoQueryBuilder> {

	public ConjuntoQueryBuilder(int restricao) {
		super(Conjunto.class, restricao);
	}

	public static ConjuntoQueryBuilder and() {
		return new ConjuntoQueryBuilder(IRestriction.AND);
	}

	public static ConjuntoQueryBuilder or() {
		return new ConjuntoQueryBuilder(IRestriction.OR);
	}

	public ConjuntoQueryBuilder conjuntos(Set<Long> conjuntos) {
		// A null or empty set adds no restriction, so the query is not narrowed by set id.
		if(conjuntos != null && conjuntos.size() > 0){
			group.add(new Restriction(IRestriction.IN, "idConjunto", conjuntos));
		}
		return this;
	}

	public ConjuntoQueryBuilder vigencia(Date data) {
		// Adds both bounds to the outer group, so inicioVigencia <= data <= fimVigencia holds only
		// in an AND builder; in an OR builder either bound alone matches.
		group.add(new Restriction(IRestriction.LE, "inicioVigencia", data));
		group.add(new Restriction(IRestriction.GE, "fimVigencia", data));
		return this;
	}
	
	public ConjuntoQueryBuilder vigenciaOuSemVigencia(Date data) {
		// Builds a nested group that is added to the outer group as one condition. A row passes if
		// either bound is null, or if data lies within both bounds. For example, a row with no
		// start date passes even when its end date falls before data.
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add(new Restriction(IRestriction.IS_NULL, "inicioVigencia", null));
		or.add(new Restriction(IRestriction.IS_NULL, "fimVigencia", null));
		
		RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
		and.add(new Restriction(IRestriction.LE, "inicioVigencia", data));
		and.add(new Restriction(IRestriction.GE, "fimVigencia", data));
		
		or.add(and);
		
		group.add(or);
		return this;
	}
}
