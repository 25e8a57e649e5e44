package com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.AcaoConcorrencia;

/**
 * This builder adds no filter methods of its own. The no-argument constructor uses the AND group.
 */
public class AcaoConcorrenciaQueryBuilder extends QueryBuilder<AcaoConcorrenciaQueryBuilder> {

    public AcaoConcorrenciaQueryBuilder() {
        this(IRestriction.AND);
    }

    public AcaoConcorrenciaQueryBuilder(int typeGroup) {
        super(AcaoConcorrencia.class, typeGroup);
    }

}
