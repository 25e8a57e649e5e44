/*
 * Builds criteria for price-table–quota links. Each call adds an equality on a related key to a
 * group joined by AND or by OR, as chosen through and() or or().
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecocota;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCota;

public class TabelaPrecoCotaQueryBuilder extends QueryBuilder<TabelaPrecoCotaQueryBuilder> {

    public TabelaPrecoCotaQueryBuilder() {
        super(TabelaPrecoCota.class);
    }

    public TabelaPrecoCotaQueryBuilder(int typeGroup) {
        super(TabelaPrecoCota.class, typeGroup);
    }

    public static TabelaPrecoCotaQueryBuilder and() {
        return new TabelaPrecoCotaQueryBuilder(IRestriction.AND);
    }

    public static TabelaPrecoCotaQueryBuilder or() {
        return new TabelaPrecoCotaQueryBuilder(IRestriction.OR);
    }

    /**
     * The raw key is always added with no check, so passing 0 filters on key 0 and is not skipped.
     */
    public TabelaPrecoCotaQueryBuilder tabelaPreco(long idTabelaPreco) {
        group.add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", idTabelaPreco));
        return this;
    }

    public TabelaPrecoCotaQueryBuilder cota(long idCota) {
        group.add(new Restriction(IRestriction.EQ, "cota.idCota", idCota));
        return this;
    }
}
