package com.dorrotec.sim3g.modulo.pedido.logic.api.rastreamento;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Rastreamento;

public class RastreamentoQueryBuilder extends QueryBuilder<RastreamentoQueryBuilder> {

	public RastreamentoQueryBuilder() {
		// The no-argument builder uses AND, the same as and().
		this(IRestriction.AND);
	}

	public RastreamentoQueryBuilder(int groupType) {
		super(Rastreamento.class, groupType);

	}

	public static RastreamentoQueryBuilder and() {
		return new RastreamentoQueryBuilder(IRestriction.AND);
	}

	/**
	 * OR is the only difference from and(). Restrictions added later go into this group.
	 */
	public static RastreamentoQueryBuilder or() {
		return new RastreamentoQueryBuilder(IRestriction.OR);
	}

	public RastreamentoQueryBuilder pedido(final long idPedido) {
		group.add(new Restriction(IRestriction.EQ, "pedido.idPedido", idPedido));
		return this;
	}

}
