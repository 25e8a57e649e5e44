/*
 * Builds restrictions over LocalReferePagamento link records. Each filter call appends one
 * condition to the inherited group and returns the builder, so calls can be chained. An identity
 * that is null or still new becomes an IS NULL test on the relation instead of an equality on its
 * id, so a missing value selects links bound to no segment or no local rather than skipping the
 * filter. ReferenciaPagamentoQueryBuilder.add takes the finished builder and uses it as a subquery
 * projected on referenciaPagamento.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.referenciapagamento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalReferePagamento;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;

/**
 * The no-arg constructor and and() both use the AND group; or() uses OR.
 */
public class LocalReferePagamentoQueryBuilder extends QueryBuilder<LocalReferePagamentoQueryBuilder> {

    public LocalReferePagamentoQueryBuilder() {
        this(IRestriction.AND);
    }

    public LocalReferePagamentoQueryBuilder(int groupType) {
        super(LocalReferePagamento.class, groupType);
    }

    public static LocalReferePagamentoQueryBuilder and() {
        return new LocalReferePagamentoQueryBuilder(IRestriction.AND);
    }

    public static LocalReferePagamentoQueryBuilder or() {
        return new LocalReferePagamentoQueryBuilder(IRestriction.OR);
    }

    /**
     * Example: a persisted segment with id 7 adds segmento.idSegmento = 7, while null or a new
     * identity adds segmento IS NULL.
     */
    public LocalReferePagamentoQueryBuilder segmento(Identity<SegmentoEntity> segmento) {
        if (segmento != null && !segmento.isNew())
            this.group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
        else
            this.group.add(new Restriction(IRestriction.IS_NULL, "segmento", null));
        return this;
    }

    /**
     * Same pattern as segmento but on local.idLocal. In an AND group, combining both calls keeps
     * only links that match the segment and the local.
     */
    public LocalReferePagamentoQueryBuilder local(Identity<LocalAggregate> local) {
        if (local != null && !local.isNew())
            this.group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
        else
            this.group.add(new Restriction(IRestriction.IS_NULL, "local", null));
        return this;
    }
}
