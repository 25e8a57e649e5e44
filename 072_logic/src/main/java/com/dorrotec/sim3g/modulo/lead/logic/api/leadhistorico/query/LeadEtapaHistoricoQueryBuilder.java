/*
 * Builds queries over LeadEtapaHistorico records by lead and destination stage. Each filter adds
 * an equality restriction to the inherited group and returns this builder, so calls chain and
 * combine under the AND or OR type fixed at construction.
 */
package com.dorrotec.sim3g.modulo.lead.logic.api.leadhistorico.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.LeadEtapaHistorico;

public class LeadEtapaHistoricoQueryBuilder extends QueryBuilder<LeadEtapaHistoricoQueryBuilder> {

    /**
     * Defaults to AND, like the no-argument constructor of the stage builder.
     */
    public LeadEtapaHistoricoQueryBuilder() {
        this(IRestriction.AND);
    }

    public LeadEtapaHistoricoQueryBuilder(final int type) {
        super(LeadEtapaHistorico.class, type);
    }

    public LeadEtapaHistoricoQueryBuilder lead(final long idLead) {
        this.group.add(new Restriction(IRestriction.EQ, "lead.idLead", idLead));

        return this;
    }

    /**
     * Matches the destination stage's id through the leadEtapaDestino path.
     */
    public LeadEtapaHistoricoQueryBuilder etapaDestino(final long idLeadEtapa) {
        this.group.add(new Restriction(IRestriction.EQ, "leadEtapaDestino.idLeadEtapa", idLeadEtapa));

        return this;
    }

}
