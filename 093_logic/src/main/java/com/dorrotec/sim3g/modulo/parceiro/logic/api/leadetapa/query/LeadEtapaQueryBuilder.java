/*
 * Builds queries over LeadEtapa entities. The factory or constructor picks how restrictions in the
 * inherited group are combined, and each filter method adds one equality restriction to that group
 * and returns the same builder, so calls can be chained before the query is used.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.leadetapa.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;

/**
 * Builds LeadEtapa queries. The no-arg constructor uses the AND group, the same as and(); or() uses
 * OR.
 */
public class LeadEtapaQueryBuilder extends QueryBuilder<LeadEtapaQueryBuilder> {

    public LeadEtapaQueryBuilder() {
        this(IRestriction.AND);
    }

    public LeadEtapaQueryBuilder(int groupType) {
        super(LeadEtapa.class, groupType);
    }

    public static LeadEtapaQueryBuilder and() {
        return new LeadEtapaQueryBuilder(IRestriction.AND);
    }

    public static LeadEtapaQueryBuilder or() {
        return new LeadEtapaQueryBuilder(IRestriction.OR);
    }

    /**
     * Filters on the idLeadEtapa property of LeadEtapa itself; calling it again adds a second
     * restriction rather than replacing the first.
     */
    public LeadEtapaQueryBuilder leadEtapa(long idEtapa) {
        group.add(new Restriction(IRestriction.EQ, "idLeadEtapa", idEtapa));
        return this;
    }

}
