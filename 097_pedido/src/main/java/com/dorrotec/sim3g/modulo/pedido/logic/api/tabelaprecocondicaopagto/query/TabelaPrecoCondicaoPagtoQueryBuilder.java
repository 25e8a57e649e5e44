/*
 * Builds criteria for querying links between price tables and payment conditions, adding one
 * restriction per call to the group inherited from the base builder. The static and() and or()
 * factories set whether the restrictions join by AND or by OR. Each filter method returns the
 * builder, so calls can be chained before the query object is taken.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecocondicaopagto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;

public class TabelaPrecoCondicaoPagtoQueryBuilder extends QueryBuilder<TabelaPrecoCondicaoPagtoQueryBuilder> {

    public TabelaPrecoCondicaoPagtoQueryBuilder() {
        super(TabelaPrecoCondicaoPagto.class);
    }

    public TabelaPrecoCondicaoPagtoQueryBuilder(int typeGroup) {
        super(TabelaPrecoCondicaoPagto.class, typeGroup);
    }

    public static TabelaPrecoCondicaoPagtoQueryBuilder and() {
        return new TabelaPrecoCondicaoPagtoQueryBuilder(IRestriction.AND);
    }

    public static TabelaPrecoCondicaoPagtoQueryBuilder or() {
        return new TabelaPrecoCondicaoPagtoQueryBuilder(IRestriction.OR);
    }

    /**
     * A null or new identity does not skip the filter. It matches rows with no price table at all,
     * while a stored identity is compared by its numeric key on the nested id field.
     */
    public TabelaPrecoCondicaoPagtoQueryBuilder tabelaPreco(Identity<TabelaPrecoEntity> idTabelaPreco) {
        if (idTabelaPreco == null || idTabelaPreco.isNew()) {
            group.add(new Restriction(IRestriction.IS_NULL, "tabelaPreco", null));
        } else {
            group.add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", idTabelaPreco.longValue()));
        }
        return this;
    }

    /**
     * Same null-or-new rule as tabelaPreco, here applied to the payment condition relation: such
     * an identity matches rows with no condition.
     */
    public TabelaPrecoCondicaoPagtoQueryBuilder condicaoPagamento(Identity<CondicaoPagamentoEntity> idCondicaoPagamento) {
        if (idCondicaoPagamento == null || idCondicaoPagamento.isNew()) {
            group.add(new Restriction(IRestriction.IS_NULL, "condicaoPagamento", null));
        } else {
            group.add(new Restriction(IRestriction.EQ, "condicaoPagamento.idCondicaoPagamento", idCondicaoPagamento.longValue()));
        }
        return this;
    }

}
