/*
 * Builds restrictions over IndicadorTextoFormatacao records, filtering them by indicador through
 * the IndicadorTexto they reference. and() and or() pass IRestriction.AND or OR to QueryBuilder;
 * indicador() adds an IN restriction backed by a subquery and returns the builder.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadortextoformatacao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.IndicadorTexto;
import com.dorrotec.sim3g.entity.api.model.IndicadorTextoFormatacao;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;

public class IndicadorTextoFormatacaoQueryBuilder
		extends QueryBuilder<IndicadorTextoFormatacaoQueryBuilder> {

	/**
	 * Construtor padrão
	 * 
	 * @param Restricao
	 */
	public IndicadorTextoFormatacaoQueryBuilder(int Restricao) {
		super(IndicadorTextoFormatacao.class, Restricao);
	}

	public static IndicadorTextoFormatacaoQueryBuilder and() {
		return new IndicadorTextoFormatacaoQueryBuilder(IRestriction.AND);
	}

	public static IndicadorTextoFormatacaoQueryBuilder or() {
		return new IndicadorTextoFormatacaoQueryBuilder(IRestriction.OR);
	}

	public IndicadorTextoFormatacaoQueryBuilder indicador(Identity<IndicadorAggregate> indicador) {

		// The subquery selects IndicadorTexto rows and carries the indicador condition in its own
		// group.
		QueryObject subQuery = new QueryObject(IndicadorTexto.class);

		// A null or new indicador gives an IS_NULL condition; a saved one with id 7 gives
		// indicador.idIndicador = 7.
		if (indicador != null && !indicador.isNew()) {
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "indicador.idIndicador", indicador.longValue()));
		} else {
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "indicador.", null));
		}

		// A formatting row matches only if its indicadorTexto id is among the texts the subquery
		// returns.
		group.add(new Restriction(IRestriction.IN, "indicadorTexto.idIndicadorTexto", subQuery));

		return this;
	}
}
