/*
 * Builds restrictions for querying IndicadorColuna rows. Its one filter appends to the inherited
 * group and returns the builder for chaining, and and() or or() choose whether the group's
 * restrictions combine with AND or with OR.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorcoluna;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.IndicadorColuna;

import java.util.Set;

public class IndicadorColunaQueryBuilder extends QueryBuilder<IndicadorColunaQueryBuilder> {

	public IndicadorColunaQueryBuilder() {
		this(IRestriction.AND);
	}
	
	private IndicadorColunaQueryBuilder(int restricao) {
		super(IndicadorColuna.class, restricao);
	}
	
	public static IndicadorColunaQueryBuilder and() {
		return new IndicadorColunaQueryBuilder(IRestriction.AND);
	}
	
	public static IndicadorColunaQueryBuilder or() {
		return new IndicadorColunaQueryBuilder(IRestriction.OR);
	}

	/**
	 * Filters on the owning indicator's id. A null or empty set becomes an IS_NULL test on that id
	 * rather than an empty IN.
	 */
	public IndicadorColunaQueryBuilder  IdIndicador(Set<Long> ids) {
		
		if(ids != null && !ids.isEmpty() ) {
			group.add( new Restriction(IRestriction.IN, "indicador.idIndicador", ids ) );
		} else {
			group.add( new Restriction(IRestriction.IS_NULL, "indicador.idIndicador", null ) );
			
		}
     	return this;
 	}

}
