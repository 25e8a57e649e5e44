/*
 * Builds restrictions for querying PedidoEntrega records by delivery date range, loading date
 * range and order. Each filter method appends restrictions to the inherited group and returns
 * this, so calls can be chained. The group type chosen at construction decides whether the
 * restrictions are combined with AND or OR.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;

import java.util.Date;
import java.util.Set;

public class PedidoEntregaQueryBuilder extends QueryBuilder<PedidoEntregaQueryBuilder> {

	public PedidoEntregaQueryBuilder(int groupType) {
		super(PedidoEntrega.class, groupType);
	}

	public PedidoEntregaQueryBuilder() {
		this(IRestriction.AND);
	}

	public static PedidoEntregaQueryBuilder and() {
		return new PedidoEntregaQueryBuilder(IRestriction.AND);
	}
	public static PedidoEntregaQueryBuilder or() {
		return new PedidoEntregaQueryBuilder(IRestriction.OR);
	}
	

	/**
	 * Either bound may be null and is then skipped, so data(start, null) keeps only dataEntrega >=
	 * start. Both bounds are inclusive, and dataCarregamento below follows the same rule.
	 */
	public PedidoEntregaQueryBuilder data(Date inicio, Date fim){
		
		if(inicio != null)
			group.add(new Restriction(IRestriction.GE, "dataEntrega", inicio));
		
		if(fim != null)
			group.add(new Restriction(IRestriction.LE, "dataEntrega", fim));
		
		return this;
	}
	
	public PedidoEntregaQueryBuilder dataCarregamento(Date inicio, Date fim){
		
		if(inicio != null)
			group.add(new Restriction(IRestriction.GE, "dataCarregamento", inicio));
		
		if(fim != null)
			group.add(new Restriction(IRestriction.LE, "dataCarregamento", fim));
		
		return this;
	}

	/**
	 * A null or 0 id does not drop the filter: it adds an IS_NULL restriction instead, so
	 * pedido(0L) matches only deliveries with no order.
	 */
	public PedidoEntregaQueryBuilder pedido(Long pedido) {
		
		if(pedido != null && pedido != 0L)
			group.add(new Restriction(IRestriction.EQ, "pedido.idPedido", pedido));
		else
			group.add(new Restriction(IRestriction.IS_NULL, "pedido", null));
		
		return this;
	}
	
	/**
	 * A null or empty set is handled the same way, while a non-empty set becomes one IN
	 * restriction.
	 */
	public PedidoEntregaQueryBuilder pedidos(Set<Long> idPedidos){
		
		if(idPedidos != null && !idPedidos.isEmpty())
			group.add(new Restriction(IRestriction.IN, "pedido.idPedido", idPedidos));
		else
			group.add(new Restriction(IRestriction.IS_NULL, "pedido", null));
		
		return this;
	}
}
