/*
 * Builds queries over LeadEtapaHistorico entries. Each filter method appends one equality
 * restriction to the inherited group and returns the same builder for chaining, so lead(...) and
 * etapaDestino(...) can be combined on one builder.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.leadhistorico.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.LeadEtapaHistorico;

/**
 * Query Builder para LeadEtapaHistorico.
 */
public class LeadEtapaHistoricoQueryBuilder extends QueryBuilder<LeadEtapaHistoricoQueryBuilder> {

    /**
     * Defaults to the AND group, the one LeadEtapaQueryBuilder.and() passes.
     */
    public LeadEtapaHistoricoQueryBuilder() {
        this(IRestriction.AND);
    }

    public LeadEtapaHistoricoQueryBuilder(int groupType) {
        super(LeadEtapaHistorico.class, groupType);
    }

    /**
     * The dotted path "lead.idLead" matches on the id of the history entry's associated lead, not
     * on a column named idLead.
     */
    public LeadEtapaHistoricoQueryBuilder lead(long idLead) {
        group.add(new Restriction(IRestriction.EQ, "lead.idLead", idLead));
        return this;
    }

    /**
     * Matches through the leadEtapaDestino association, so only entries whose destination stage
     * has this id are selected.
     */
    public LeadEtapaHistoricoQueryBuilder etapaDestino(long idLeadEtapa) {
        group.add(new Restriction(IRestriction.EQ, "leadEtapaDestino.idLeadEtapa", idLeadEtapa));
        return this;
    }

}
