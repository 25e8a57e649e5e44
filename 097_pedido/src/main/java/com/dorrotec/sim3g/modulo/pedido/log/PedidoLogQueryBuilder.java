/*
 * Builds the query that selects order log rows. Each filter method adds an equality restriction to
 * the group and returns the builder for chaining, and the no-argument constructor joins the
 * restrictions with AND.
 */
package com.dorrotec.sim3g.modulo.pedido.log;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PedidoLog;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;

public class PedidoLogQueryBuilder extends QueryBuilder<PedidoLogQueryBuilder> {
	
	public PedidoLogQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public PedidoLogQueryBuilder(int groupType) {
		super(PedidoLog.class, groupType);
	}
	
	public PedidoLogQueryBuilder pk(long pk) {
		group.add(new Restriction(IRestriction.EQ, "idPedidoLog", pk));
		return this;
	}
	
	public PedidoLogQueryBuilder pedido(Identity<IPedidoAggregate> idPedido) {
		// idPedido must not be null, since its long value is read at once; the nested path matches
		// the linked order's key.
		group.add(new Restriction(IRestriction.EQ, "pedido.idPedido", idPedido.longValue()));
		return this;
	}
	
}
