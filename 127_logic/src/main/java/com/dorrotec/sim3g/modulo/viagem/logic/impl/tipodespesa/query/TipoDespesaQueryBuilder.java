/*
 * Binds the generic QueryBuilder to the TipoDespesa entity class; the second constructor also
 * forwards an int restricao to the superclass unchanged.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tipodespesa.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;

public class TipoDespesaQueryBuilder extends QueryBuilder<TipoDespesaQueryBuilder> {

    public TipoDespesaQueryBuilder() {
        super(TipoDespesa.class);
    }

    public TipoDespesaQueryBuilder(int restricao) {
        super(TipoDespesa.class, restricao);
    }
}
