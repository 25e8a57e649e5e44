/*
 * Builds queries over AtendimentoPriAcao rows. Each filter adds an equality restriction on a
 * dotted path to the related entity's id to the inherited group and returns the builder for
 * chaining.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.AtendimentoPriAcao;

/**
 * Filters AtendimentoPriAcao by its linked Atendimento or PrioridadeAcao. The no-argument
 * constructor uses the AND group.
 */
public class AtendimentoPriAcaoQueryBuilder extends QueryBuilder<AtendimentoPriAcaoQueryBuilder> {
    
    public AtendimentoPriAcaoQueryBuilder() {
        this(IRestriction.AND);
    }

    public AtendimentoPriAcaoQueryBuilder(int typeGroup) {
        super(AtendimentoPriAcao.class, typeGroup);
    }
    
    public AtendimentoPriAcaoQueryBuilder atendimento(long idAtendimento) {
        group.add(new Restriction(IRestriction.EQ, "atendimento.idAtendimento", idAtendimento));    
        return this;
    }
    
    /**
     * Under the default AND, combining both filters narrows the result to rows that link one
     * Atendimento to one PrioridadeAcao. With OR, matching either one is enough.
     */
    public AtendimentoPriAcaoQueryBuilder prioridadeAcao(long idPrioridadeAcao) {
        group.add(new Restriction(IRestriction.EQ, "prioridadeAcao.idPrioridadeAcao", idPrioridadeAcao));    
        return this;
    }
    
}
