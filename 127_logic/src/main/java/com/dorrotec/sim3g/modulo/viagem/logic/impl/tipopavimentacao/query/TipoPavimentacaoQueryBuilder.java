/*
 * Binds the generic QueryBuilder to the TipoPavimentacao entity class; the second constructor also
 * passes an int restricao straight to the superclass.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tipopavimentacao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;

public class TipoPavimentacaoQueryBuilder extends QueryBuilder<TipoPavimentacaoQueryBuilder> {

    public TipoPavimentacaoQueryBuilder() {
        super(TipoPavimentacao.class);
    }

    public TipoPavimentacaoQueryBuilder(int restricao) {
        super(TipoPavimentacao.class, restricao);
    }
}
