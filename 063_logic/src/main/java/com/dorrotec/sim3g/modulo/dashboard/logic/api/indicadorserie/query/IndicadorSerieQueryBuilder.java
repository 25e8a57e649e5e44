/*
 * Builds query restrictions over IndicadorSerie records. A caller starts with and() or or(), which
 * fix the operator passed to QueryBuilder, then chains indicador() calls that each add one
 * restriction to the inherited group and return the same builder.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerie;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;

public class IndicadorSerieQueryBuilder extends QueryBuilder<IndicadorSerieQueryBuilder> {

	/**
	 * Construtor padrão
	 * @param Restricao
	 */
	private IndicadorSerieQueryBuilder(int Restricao) {
		super(IndicadorSerie.class, Restricao);
	}

	public static IndicadorSerieQueryBuilder and() {
		return new IndicadorSerieQueryBuilder(IRestriction.AND);
	}

	public static IndicadorSerieQueryBuilder or() {
		return new IndicadorSerieQueryBuilder(IRestriction.OR);
	}

	public IndicadorSerieQueryBuilder indicador(Identity<IndicadorAggregate> indicador) {
		// A null or new indicador adds an IS_NULL check on indicador; a saved one with id 7 adds
		// indicador.idIndicador = 7.
		if (indicador != null && !indicador.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "indicador.idIndicador", indicador.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "indicador", null));
		}

		return this;
	}

}
