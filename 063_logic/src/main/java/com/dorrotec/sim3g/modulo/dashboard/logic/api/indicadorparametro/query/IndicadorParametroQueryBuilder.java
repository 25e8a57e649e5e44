/*
 * Builds restrictions for querying IndicadorParametro rows. The filter appends to the inherited
 * group and returns the builder, and the no-argument constructor defaults to AND, just like and().
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorparametro.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;

import java.util.Set;

public class IndicadorParametroQueryBuilder extends QueryBuilder<IndicadorParametroQueryBuilder> {

	public IndicadorParametroQueryBuilder() {
		this(IRestriction.AND);
	}
	
	private IndicadorParametroQueryBuilder(int restricao) {
		super(IndicadorParametro.class, restricao);
	}
	
	public static IndicadorParametroQueryBuilder and() {
		return new IndicadorParametroQueryBuilder(IRestriction.AND);
	}
	
	public static IndicadorParametroQueryBuilder or() {
		return new IndicadorParametroQueryBuilder(IRestriction.OR);
	}

	/**
	 * Matches the given parameter ids with IN. A null or empty set adds an IS_NULL test on the id
	 * instead.
	 */
	public IndicadorParametroQueryBuilder  IdDindicadorParametro(Set<Long> ids) {
		
		if(ids != null && !ids.isEmpty() ) {
			group.add( new Restriction(IRestriction.IN, "idIndicadorParametro", ids ) );
		} else {
			group.add( new Restriction(IRestriction.IS_NULL, "idIndicadorParametro", null ) );
			
		}
     	return this;
 	}

}
