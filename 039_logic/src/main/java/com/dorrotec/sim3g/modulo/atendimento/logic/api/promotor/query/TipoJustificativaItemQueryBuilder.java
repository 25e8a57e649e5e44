package com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaItem;

/**
 * This builder has no filter methods. The no-argument constructor uses group type 1.
 */
public class TipoJustificativaItemQueryBuilder extends QueryBuilder<TipoJustificativaItemQueryBuilder> {
    
    public TipoJustificativaItemQueryBuilder() {
        this(1);
    }

    public TipoJustificativaItemQueryBuilder(int typeGroup) {
        super(TipoJustificativaItem.class, typeGroup);
    }
    
    /**
     * Gives the same group type as the no-argument constructor.
     */
    public static TipoJustificativaItemQueryBuilder and() {
        return new TipoJustificativaItemQueryBuilder(1);
    }
}
