/*
 * Builds restrictions over IndicadorTabelaTotal records that filter by indicador indirectly,
 * through the IndicadorGraficoTabela each total points to. and() or or() choose the operator given
 * to QueryBuilder, and indicador() nests a subquery and returns the builder so calls can be
 * chained.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadortabelatotal;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaTotal;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;

public class IndicadorTabelaTotalQueryBuilder extends QueryBuilder<IndicadorTabelaTotalQueryBuilder> {

	/**
	 * Construtor padrão
	 * 
	 * @param Restricao
	 */
	public IndicadorTabelaTotalQueryBuilder(int Restricao) {
		super(IndicadorTabelaTotal.class, Restricao);
	}

	public static IndicadorTabelaTotalQueryBuilder and() {
		return new IndicadorTabelaTotalQueryBuilder(IRestriction.AND);
	}

	public static IndicadorTabelaTotalQueryBuilder or() {
		return new IndicadorTabelaTotalQueryBuilder(IRestriction.OR);
	}

	public IndicadorTabelaTotalQueryBuilder indicador(Identity<IndicadorAggregate> indicador) {

		// The indicador condition goes into the subquery's own group, not into this builder's
		// group.
		QueryObject subQuery = new QueryObject(IndicadorGraficoTabela.class);

		// Null or new indicador gives an IS_NULL condition in the subquery; a saved one with id 7
		// gives indicador.idIndicador = 7.
		if (indicador != null && !indicador.isNew()) {
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "indicador.idIndicador", indicador.longValue()));
		} else {
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "indicador.", null));
		}

		// A total matches only when its indicadorGraficoTabela id is among the subquery's results,
		// e.g. tables belonging to indicador 7.
		group.add(new Restriction(IRestriction.IN, "indicadorGraficoTabela.idIndicadorGraficoTabela", subQuery));

		return this;
	}
}
