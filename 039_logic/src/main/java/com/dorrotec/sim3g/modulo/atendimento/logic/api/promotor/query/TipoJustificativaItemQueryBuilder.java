/*
 * Provides a query builder over TipoJustificativaItem whose only setting is the group type, chosen
 * through either constructor or the static and() factory. Its restrictions come only from what
 * QueryBuilder itself offers.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaItem;

/**
 * This builder has no filter methods. The no-argument constructor uses the AND group.
 */
public class TipoJustificativaItemQueryBuilder extends QueryBuilder<TipoJustificativaItemQueryBuilder> {
    
    public TipoJustificativaItemQueryBuilder() {
        this(IRestriction.AND);
    }

    public TipoJustificativaItemQueryBuilder(int typeGroup) {
        super(TipoJustificativaItem.class, typeGroup);
    }
    
    /**
     * Equivalent to new TipoJustificativaItemQueryBuilder(), since both use the AND group.
     */
    public static TipoJustificativaItemQueryBuilder and() {
        return new TipoJustificativaItemQueryBuilder(IRestriction.AND);
    }
}
