/*
 * Builds queries over TipoSituacaoPedido records: the group type fixed at construction decides
 * whether added restrictions are joined by AND or OR, and each filter appends an equality
 * restriction to the inherited group and returns this for chaining.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tiposituacaopedido;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;

public class TipoSituacaoPedidoQueryBuilder extends QueryBuilder<TipoSituacaoPedidoQueryBuilder> {

	public TipoSituacaoPedidoQueryBuilder() {
		// The no-argument form uses the AND group, the same as and().
		this(IRestriction.AND);
	}

	public TipoSituacaoPedidoQueryBuilder add(TipoSituacaoPedidoQueryBuilder query) {
		// Nests the other builder's whole group as one element, so
		// and().add(or().codigoERP("A").codigoERP("B")) combines both codes with OR inside the AND
		// group.
		group.add(query.group);
		return this;
	}

	public static TipoSituacaoPedidoQueryBuilder or() {
		return new TipoSituacaoPedidoQueryBuilder(IRestriction.OR);
	}

	public static TipoSituacaoPedidoQueryBuilder and() {
		return new TipoSituacaoPedidoQueryBuilder(IRestriction.AND);
	}

	public TipoSituacaoPedidoQueryBuilder(int groupType) {
		super(TipoSituacaoPedido.class, groupType);
	}

	@Override
	public TipoSituacaoPedidoQueryBuilder somenteAtivos() {
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

	public TipoSituacaoPedidoQueryBuilder sglTipoSituacaoPedido(String sglTipoSituacaoPedido) {
		// There is no null check, so a null argument still adds a restriction.
		group.add(new Restriction(IRestriction.EQ, "sglTipoSituacaoPedido", sglTipoSituacaoPedido));
		return this;
	}

	public TipoSituacaoPedidoQueryBuilder codigoERP(String codigoERP) {
		group.add(new Restriction(IRestriction.EQ, "codigoERP", codigoERP));
		return this;
	}

	
}
