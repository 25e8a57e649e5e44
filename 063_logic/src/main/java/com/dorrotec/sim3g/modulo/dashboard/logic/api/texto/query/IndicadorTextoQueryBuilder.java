/*
 * Builds query restrictions for IndicadorTexto records, combined by AND or OR according to the
 * factory used. Each filter appends to the inherited group and returns the builder for chaining.
 * The indicator filter either matches by id or requires a null indicator. The permission filter
 * reuses a permission query as an IN subquery.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.texto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.IndicadorTexto;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorpermissao.query.IndicadorPermissaoQueryBuilder;

/**
 * Classe de montagem de consulta do texto.
 */
public class IndicadorTextoQueryBuilder extends QueryBuilder<IndicadorTextoQueryBuilder> {
    private IndicadorTextoQueryBuilder(final int restricao) {
        super(IndicadorTexto.class, restricao);
    }

    public static IndicadorTextoQueryBuilder and() {
        return new IndicadorTextoQueryBuilder(IRestriction.AND);
    }

    public static IndicadorTextoQueryBuilder or() {
        return new IndicadorTextoQueryBuilder(IRestriction.OR);
    }

    public IndicadorTextoQueryBuilder indicador(Identity<IndicadorAggregate> indicador) {
        // A null or unsaved identity yields an IS_NULL restriction rather than no restriction.
        if (indicador == null || indicador.isNew()) {
            group.add(new Restriction(IRestriction.IS_NULL, "indicador", null));
        } else {
            group.add(new Restriction(IRestriction.EQ, "indicador.idIndicador", indicador.longValue()));
        }

        return this;
    }

    public IndicadorTextoQueryBuilder indicadorPermissao(IndicadorPermissaoQueryBuilder query) {
        if (query != null) {
            // Adds a projection to the given query so that it returns text references, matched
            // against idIndicadorTexto. A null query leaves the group unchanged.
            query.addProjection("indicadorTexto");
            group.add(new Restriction(IRestriction.IN, "idIndicadorTexto", query.getQueryObject()));
        }

        return this;
    }
}
