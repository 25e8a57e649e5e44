/*
 * Builds queries over AtendimentoItem. The atendimento filter adds an equality test on the related
 * Atendimento's id to the inherited group and returns the builder, so calls chain.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.AtendimentoItem;

/**
 * Filters AtendimentoItem by its Atendimento. The no-argument constructor uses the AND group.
 */
public class AtendimentoItemQueryBuilder extends QueryBuilder<AtendimentoItemQueryBuilder> {
    
    public AtendimentoItemQueryBuilder() {
        this(IRestriction.AND);
    }

    public AtendimentoItemQueryBuilder(int typeGroup) {
        super(AtendimentoItem.class, typeGroup);
    }
    
    public AtendimentoItemQueryBuilder atendimento(long idAtendimento) {
        group.add(new Restriction(IRestriction.EQ, "atendimento.idAtendimento", idAtendimento));    
        return this;
    }
    
    /**
     * Gives the same group type as the no-argument constructor, as a static entry point for chains
     * such as and().atendimento(id).
     */
    public static AtendimentoItemQueryBuilder and() {
        return new AtendimentoItemQueryBuilder(IRestriction.AND);
    }
}
