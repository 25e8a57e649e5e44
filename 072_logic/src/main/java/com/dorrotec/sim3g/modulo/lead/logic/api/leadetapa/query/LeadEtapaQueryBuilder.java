package com.dorrotec.sim3g.modulo.lead.logic.api.leadetapa.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;

public class LeadEtapaQueryBuilder extends QueryBuilder<LeadEtapaQueryBuilder> {

    /**
     * Uses AND, the same grouping that and() creates, so this constructor and and() start the
     * same kind of group.
     */
    public LeadEtapaQueryBuilder() {
        this(IRestriction.AND);
    }

    public LeadEtapaQueryBuilder(final int type) {
        super(LeadEtapa.class, type);
    }

    public static LeadEtapaQueryBuilder and() {
        return new LeadEtapaQueryBuilder(IRestriction.AND);
    }

    public static LeadEtapaQueryBuilder or() {
        return new LeadEtapaQueryBuilder(IRestriction.OR);
    }

    /**
     * Adiciona condicao de busca
     *
     * @param idEtapa Id da Etapa em questao
     *
     * @return Query do builder de etapas
     */
    public LeadEtapaQueryBuilder leadEtapa(final long idEtapa) {
        // Each call appends to this builder's group and returns this, so restrictions can be
        // chained.
        this.group.add(new Restriction(IRestriction.EQ, "idLeadEtapa", idEtapa));

        return this;
    }

}
