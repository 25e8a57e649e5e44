/*
 * Builds queries over TipoPedidoTabelaPreco records: a builder is created with an AND or OR group,
 * and each filter method adds restrictions to that inherited group and returns the same builder so
 * calls can be chained.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.tipopedidotabelapreco.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTabelaPreco;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;

public class TipoPedidoTabelaPrecoQueryBuilder extends QueryBuilder<TipoPedidoTabelaPrecoQueryBuilder>{

    public TipoPedidoTabelaPrecoQueryBuilder() {
        super(TipoPedidoTabelaPreco.class);
    }

    public TipoPedidoTabelaPrecoQueryBuilder(int typeGroup) {
        super(TipoPedidoTabelaPreco.class, typeGroup);
    }

    /**
     * and() and or() differ only in the group type they pass to the constructor: AND for and(),
     * OR for or().
     */
    public static TipoPedidoTabelaPrecoQueryBuilder and(){
        return new TipoPedidoTabelaPrecoQueryBuilder(IRestriction.AND);
    }

    public static TipoPedidoTabelaPrecoQueryBuilder or(){
        return new TipoPedidoTabelaPrecoQueryBuilder(IRestriction.OR);
    }

    public TipoPedidoTabelaPrecoQueryBuilder tabelaPreco(Identity<TabelaPrecoEntity> idTabelaPreco) {
		// When ModelUtil treats the identity as empty or new, no restriction is added and the
		// query stays unfiltered by price table; for example an identity of 5 adds
		// tabelaPreco.idTabelaPreco = 5.
		if (ModelUtil.isNotEmptyAndNotNew(idTabelaPreco)) {
			group.add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", idTabelaPreco.longValue()));
		}
		return this;
	}

}
