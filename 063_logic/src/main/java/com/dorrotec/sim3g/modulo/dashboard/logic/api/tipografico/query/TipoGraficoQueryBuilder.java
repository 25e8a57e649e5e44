/*
 * Query builder for TipoGrafico with no filter methods of its own. It only fixes the entity and
 * the AND or OR combination mode, and any restrictions come from the inherited QueryBuilder.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.TipoGrafico;

public class TipoGraficoQueryBuilder extends QueryBuilder<TipoGraficoQueryBuilder> {
    /**
     * Uses AND, the same value and() relies on. or() passes OR.
     */
    public TipoGraficoQueryBuilder() {
        super(TipoGrafico.class, IRestriction.AND);
    }

    /**
     * Public, so callers may pass any combination code directly instead of using the factories.
     */
    public TipoGraficoQueryBuilder(final int restricao) {
        super(TipoGrafico.class, restricao);
    }

    public static TipoGraficoQueryBuilder and() {
        return new TipoGraficoQueryBuilder();
    }

    public static TipoGraficoQueryBuilder or() {
        return new TipoGraficoQueryBuilder(IRestriction.OR);
    }
}
