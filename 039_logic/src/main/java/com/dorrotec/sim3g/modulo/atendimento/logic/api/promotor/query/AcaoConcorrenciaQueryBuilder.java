package com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.AcaoConcorrencia;

/**
 * This builder adds no filter methods of its own. The no-argument constructor uses group type 1.
 */
public class AcaoConcorrenciaQueryBuilder extends QueryBuilder<AcaoConcorrenciaQueryBuilder> {

    public AcaoConcorrenciaQueryBuilder() {
        this(1);
    }

    public AcaoConcorrenciaQueryBuilder(int typeGroup) {
        super(AcaoConcorrencia.class, typeGroup);
    }

}
