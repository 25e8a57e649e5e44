/*
 * Builds criteria for price-table–indexer links. and() or or() sets how the restrictions join, and
 * each filter method adds to the inherited group and returns the builder for chaining.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoindexador;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoIndexador;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;

public class TabelaPrecoIndexadorQueryBuilder extends QueryBuilder<TabelaPrecoIndexadorQueryBuilder> {

    public TabelaPrecoIndexadorQueryBuilder() {
        super(TabelaPrecoIndexador.class);
    }

    public TabelaPrecoIndexadorQueryBuilder(int typeGroup) {
        super(TabelaPrecoIndexador.class, typeGroup);
    }

    public static TabelaPrecoIndexadorQueryBuilder and() {
        return new TabelaPrecoIndexadorQueryBuilder(IRestriction.AND);
    }

    public static TabelaPrecoIndexadorQueryBuilder or() {
        return new TabelaPrecoIndexadorQueryBuilder(IRestriction.OR);
    }

    /**
     * An identity that fails ModelUtil.isNotEmptyAndNotNew adds nothing, leaving the query
     * unfiltered by price table. The payment-condition builder instead matches null relations in
     * that case.
     */
    public TabelaPrecoIndexadorQueryBuilder tabelaPreco(Identity<TabelaPrecoEntity> idTabelaPreco) {
        if (ModelUtil.isNotEmptyAndNotNew(idTabelaPreco)) {
            group.add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", idTabelaPreco.longValue()));
        }
        return this;
    }

    /**
     * Always adds an equality on the raw indexer key, with no check for 0.
     */
    public TabelaPrecoIndexadorQueryBuilder indexador(long idIndexador) {
        group.add(new Restriction(IRestriction.EQ, "indexador.idIndexador", idIndexador));
        return this;
    }

}
