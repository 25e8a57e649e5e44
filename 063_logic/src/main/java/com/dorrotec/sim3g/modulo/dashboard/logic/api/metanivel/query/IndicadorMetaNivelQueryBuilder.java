/*
 * Builds queries over meta level entities. The way restrictions combine is fixed at creation
 * through and() or or(), and restrictions are then added by chained calls.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.metanivel.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.IndicadorMetaNivel;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;

public class IndicadorMetaNivelQueryBuilder extends QueryBuilder<IndicadorMetaNivelQueryBuilder> {

	/**
	 * Private, so instances come only from and() or or(), which decide how the restrictions in the
	 * group combine.
	 */
	private IndicadorMetaNivelQueryBuilder(int restricao) {
		super(IndicadorMetaNivel.class, restricao);
	}

	public static IndicadorMetaNivelQueryBuilder and() {
		return new IndicadorMetaNivelQueryBuilder(IRestriction.AND);
	}

	public static IndicadorMetaNivelQueryBuilder or() {
		return new IndicadorMetaNivelQueryBuilder(IRestriction.OR);
	}

	/**
	 * A null or not yet saved identity selects levels that have no indicator at all, rather than
	 * matching nothing. Otherwise levels are matched on the indicator's id. Returns this for
	 * chaining.
	 */
	public IndicadorMetaNivelQueryBuilder indicador(Identity<IndicadorAggregate> indicador) {
		if (indicador == null || indicador.isNew()) {
			// campo nulo
			group.add(new Restriction(IRestriction.IS_NULL, "indicador", null));
		} else {
			// igualdade
			group.add(new Restriction(IRestriction.EQ, "indicador.idIndicador", indicador.longValue()));
		}
		return this;
	}
	
}
