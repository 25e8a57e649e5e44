package com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcao;

/**
 * This builder adds no filter methods of its own. The no-argument constructor uses the AND group.
 */
public class PrioridadeAcaoQueryBuilder extends QueryBuilder<PrioridadeAcaoQueryBuilder> {

    public PrioridadeAcaoQueryBuilder() {
        this(IRestriction.AND);
    }

    public PrioridadeAcaoQueryBuilder(int typeGroup) {
        super(PrioridadeAcao.class, typeGroup);
    }
    
}
