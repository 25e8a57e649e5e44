/*
 * Collects restrictions on TipoClassificacaoPedido: by branch, active only, and mandatory only.
 * Each adds one restriction to the inherited group and returns this, so calls chain under the
 * group type chosen when the builder was made.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipoclassificacaopedido;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoClassificacaoPedido;

public class TipoClassificacaoPedidoQueryBuilder extends QueryBuilder<TipoClassificacaoPedidoQueryBuilder> {
	/**
	 * Unlike and() and or(), this constructor passes no group type, so the base class picks it.
	 */
	public TipoClassificacaoPedidoQueryBuilder() {
		super(TipoClassificacaoPedido.class);
	}

	public TipoClassificacaoPedidoQueryBuilder(int typeGroup) {
		super(TipoClassificacaoPedido.class, typeGroup);
	}
	
	public static TipoClassificacaoPedidoQueryBuilder and() {
		return new TipoClassificacaoPedidoQueryBuilder(IRestriction.AND);
	}
	
	public static TipoClassificacaoPedidoQueryBuilder or() {
		return new TipoClassificacaoPedidoQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Matches on the id of the linked branch, localFilial.idLocal.
	 */
	public TipoClassificacaoPedidoQueryBuilder localFilial(long iIdFilial) {
		group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", iIdFilial));
		return this;
	}
	
	@Override
	public TipoClassificacaoPedidoQueryBuilder somenteAtivos() {
		// Replaces the base class version so that the byte flag idnAtivo is compared with (byte)
		// 1.
		this.group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

	/**
	 * Takes no argument: it always keeps only the types whose idnObrigatorio is 1.
	 */
	public TipoClassificacaoPedidoQueryBuilder idnObrigatorio() {
		this.group.add(new Restriction(IRestriction.EQ, "idnObrigatorio", (byte) 1));
		return this;
	}
	
}
