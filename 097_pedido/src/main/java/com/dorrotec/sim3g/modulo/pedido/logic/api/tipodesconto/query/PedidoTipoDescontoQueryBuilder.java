/*
 * Builds restrictions for queries over PedidoTipoDesconto records. A builder is created with an
 * AND or OR group type, and each filter method appends to that group and returns the builder so
 * calls can be chained.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipodesconto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.PedidoTipoDesconto;

public class PedidoTipoDescontoQueryBuilder extends QueryBuilder<PedidoTipoDescontoQueryBuilder> {

    public PedidoTipoDescontoQueryBuilder() {
        // The AND group is the one and() builds; or() builds OR.
        this(IRestriction.AND);
    }

    public PedidoTipoDescontoQueryBuilder(int groupType) {
        super(PedidoTipoDesconto.class, groupType);
    }

    public static PedidoTipoDescontoQueryBuilder and() {
        return new PedidoTipoDescontoQueryBuilder(IRestriction.AND);
    }

    public static PedidoTipoDescontoQueryBuilder or() {
        return new PedidoTipoDescontoQueryBuilder(IRestriction.OR);
    }

    /**
     * Adds an equality test on the nested path pedido.idPedido, so only rows whose order id
     * matches are returned; calling it twice adds two restrictions to the same group.
     */
    public PedidoTipoDescontoQueryBuilder pedido (long idPedido) {
  	  	group.add(new Restriction(IRestriction.EQ, "pedido.idPedido", idPedido));
  	  	return this;
    }

}
