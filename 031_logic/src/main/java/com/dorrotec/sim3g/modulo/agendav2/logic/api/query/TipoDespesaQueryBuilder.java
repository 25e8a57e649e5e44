package com.dorrotec.sim3g.modulo.agendav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;

public class TipoDespesaQueryBuilder extends QueryBuilder<TipoDespesaQueryBuilder> {

    public TipoDespesaQueryBuilder() {
        super(TipoDespesa.class, 1);
    }

    /**
     * A null id is not skipped. It adds a code 7 restriction with null instead of equality, so
     * null narrows the query rather than leaving it open.
     */
    public TipoDespesaQueryBuilder idTipoDespesa(final Long idTipoDespesa) {
        if (idTipoDespesa == null) {
            group.add(new Restriction(7, "idTipoDespesa", null));
        } else {
            group.add(new Restriction(3, "idTipoDespesa", idTipoDespesa));
        }
        return this;
    }
}
