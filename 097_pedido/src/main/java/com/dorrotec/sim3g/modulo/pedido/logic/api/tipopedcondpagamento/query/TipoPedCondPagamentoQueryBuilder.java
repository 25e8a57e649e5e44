/*
 * Builds query filters over TipoPedCondPagamento, adding restrictions to the inherited group and
 * returning this so calls chain.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedcondpagamento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoPedCondPagamento;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;

public class TipoPedCondPagamentoQueryBuilder
    extends QueryBuilder<TipoPedCondPagamentoQueryBuilder>
{

    public TipoPedCondPagamentoQueryBuilder()
    {
        // Calls the parent's single-argument constructor, so the group type is whatever
        // QueryBuilder uses by default.
        super(TipoPedCondPagamento.class);
    }

    public TipoPedCondPagamentoQueryBuilder(int typeGroup)
    {
        super(TipoPedCondPagamento.class, typeGroup);
    }

    public static TipoPedCondPagamentoQueryBuilder and()
    {
        return new TipoPedCondPagamentoQueryBuilder(IRestriction.AND);
    }

    public static TipoPedCondPagamentoQueryBuilder or()
    {
        return new TipoPedCondPagamentoQueryBuilder(IRestriction.OR);
    }

    public TipoPedCondPagamentoQueryBuilder tabelaPreco(Identity<TabelaPrecoEntity> idTabelaPreco)
    {
        // The filter is skipped when the identity is null or new. An unsaved price table therefore
        // leaves the query unrestricted instead of matching an id that has no row.
        if(idTabelaPreco != null && !idTabelaPreco.isNew())
        {
            group.add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", idTabelaPreco.longValue()));
        }
        return this;
    }

}
