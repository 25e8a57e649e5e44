/*
 * Provides a query builder for ProdutividadeMetrica records that adds no filters of its own. It
 * only fixes the entity class and, through the static and() and or() factories, the group type
 * passed to the inherited QueryBuilder.
 */
package com.dorrotec.sim3g.modulo.produtividade.logic.api.query.metrica;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.ProdutividadeMetrica;

public class ProdutividadeMetricaQueryBuilder extends QueryBuilder<ProdutividadeMetricaQueryBuilder> {

    public ProdutividadeMetricaQueryBuilder() {
        super(ProdutividadeMetrica.class);
    }

    public ProdutividadeMetricaQueryBuilder(int typeGroup) {
        super(ProdutividadeMetrica.class, typeGroup);
    }

    public static ProdutividadeMetricaQueryBuilder and() {
        return new ProdutividadeMetricaQueryBuilder(IRestriction.AND);
    }

    public static ProdutividadeMetricaQueryBuilder or() {
        return new ProdutividadeMetricaQueryBuilder(IRestriction.OR);
    }

}
