/*
 * Builds restrictions for querying IndicadorDimensao rows. The constructor is private, so
 * instances come only from and() or or(), which set how the group's restrictions combine.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadordimensao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.IndicadorDimensao;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;

public class IndicadorDimensaoQueryBuilder extends QueryBuilder<IndicadorDimensaoQueryBuilder> {

	private IndicadorDimensaoQueryBuilder(int restricao) {
		super(IndicadorDimensao.class, restricao);
	}
	
	public static IndicadorDimensaoQueryBuilder and() {
		return new IndicadorDimensaoQueryBuilder(IRestriction.AND);
	}
	
	public static IndicadorDimensaoQueryBuilder or() {
		return new IndicadorDimensaoQueryBuilder(IRestriction.OR);
	}

	public IndicadorDimensaoQueryBuilder indicador(Identity<IndicadorAggregate> indicador) {
		
		// A null indicator, or one whose isNew reports true, adds an IS_NULL test on the indicador
		// association itself. Otherwise the indicator's id is matched with EQ.
		if (indicador != null && !indicador.isNew()) {
			group.add( new Restriction(IRestriction.EQ, "indicador.idIndicador", indicador.longValue() ) );
		} else {
			group.add( new Restriction(IRestriction.IS_NULL, "indicador", null) );
		}
		
		return this;
	}
	
}
