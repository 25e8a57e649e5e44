package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;

public class TipoDespesaQueryBuilder extends QueryBuilder<TipoDespesaQueryBuilder> {

    public TipoDespesaQueryBuilder() {
        super(TipoDespesa.class, IRestriction.AND);
    }

    /**
     * A null id is not skipped. It adds an IS_NULL restriction with null instead of equality, so
     * null narrows the query rather than leaving it open.
     */
    public TipoDespesaQueryBuilder idTipoDespesa(final Long idTipoDespesa) {
        if (idTipoDespesa == null) {
            group.add(new Restriction(IRestriction.IS_NULL, "idTipoDespesa", null));
        } else {
            group.add(new Restriction(IRestriction.EQ, "idTipoDespesa", idTipoDespesa));
        }
        return this;
    }
}
