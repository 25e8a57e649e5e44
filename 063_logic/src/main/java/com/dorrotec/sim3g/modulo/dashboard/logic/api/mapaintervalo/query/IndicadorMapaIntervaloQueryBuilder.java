/*
 * Adds filter conditions on IndicadorMapaIntervalo rows to the restriction group inherited from
 * QueryBuilder; and() or or() fixes how conditions combine, and filter calls chain on the same
 * builder.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.mapaintervalo.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaIntervalo;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;

/**
 * Query builder over IndicadorMapaIntervalo. The static factories pass AND or OR as
 * restricao to the superclass.
 */
public class IndicadorMapaIntervaloQueryBuilder extends QueryBuilder<IndicadorMapaIntervaloQueryBuilder> {

	public IndicadorMapaIntervaloQueryBuilder(int restricao) {
		super(IndicadorMapaIntervalo.class, restricao);

	}
	
	public static IndicadorMapaIntervaloQueryBuilder and(){
		return new IndicadorMapaIntervaloQueryBuilder(IRestriction.AND);
	}

	public static IndicadorMapaIntervaloQueryBuilder or(){
		return new IndicadorMapaIntervaloQueryBuilder(IRestriction.OR);
	}

	/**
	 * A null identity or one that isNew reports matches rows whose indicador is empty; any other
	 * identity matches indicador.idIndicador against its long value. Returns this so further
	 * filters can be appended to the same group.
	 */
	public IndicadorMapaIntervaloQueryBuilder indicador(Identity<IndicadorAggregate> idIndicador) {
		if(idIndicador == null || idIndicador.isNew()){
			group.add(new Restriction(IRestriction.IS_NULL, "indicador", null));
		}else{
			group.add(new Restriction(IRestriction.EQ, "indicador.idIndicador", idIndicador.longValue()));
		}
		return this;
	}


}
