/*
 * Builds restrictions over IndicadorTabelaFormat records, filtering them by indicador through the
 * IndicadorGraficoTabela they reference. and() and or() pass IRestriction.AND or OR to
 * QueryBuilder; indicador() adds one IN restriction backed by a subquery and returns the builder.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadortextoformatacao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaFormat;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;

public class IndicadorTabelaFormatacaoQueryBuilder
		extends QueryBuilder<IndicadorTabelaFormatacaoQueryBuilder> {

	/**
	 * Construtor padrão
	 * 
	 * @param Restricao
	 */
	public IndicadorTabelaFormatacaoQueryBuilder(int Restricao) {
		super(IndicadorTabelaFormat.class, Restricao);
	}

	public static IndicadorTabelaFormatacaoQueryBuilder and() {
		return new IndicadorTabelaFormatacaoQueryBuilder(IRestriction.AND);
	}

	public static IndicadorTabelaFormatacaoQueryBuilder or() {
		return new IndicadorTabelaFormatacaoQueryBuilder(IRestriction.OR);
	}

	public IndicadorTabelaFormatacaoQueryBuilder indicador(Identity<IndicadorAggregate> indicador) {

		// The subquery selects IndicadorGraficoTabela rows and holds the indicador condition in
		// its own group.
		QueryObject subQuery = new QueryObject(IndicadorGraficoTabela.class);

		// A null or new indicador gives an IS_NULL condition instead of an id match.
		if (indicador != null && !indicador.isNew()) {
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "indicador.idIndicador", indicador.longValue()));
		} else {
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "indicador.", null));
		}

		// A format matches only if its indicadorGraficoTabela id is among the subquery's results,
		// e.g. tables of indicador 7.
		group.add(new Restriction(IRestriction.IN, "indicadorGraficoTabela.idIndicadorGraficoTabela", subQuery));

		return this;
	}
}
