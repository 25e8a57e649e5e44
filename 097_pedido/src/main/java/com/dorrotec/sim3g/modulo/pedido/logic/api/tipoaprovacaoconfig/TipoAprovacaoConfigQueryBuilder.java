/*
 * Collects restrictions on TipoAprovacaoConfig for the query layer; the one filter adds an
 * equality on the linked approval type's id to the inherited group and returns this so calls
 * chain.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacaoconfig;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoConfig;

/**
 * Query builder over TipoAprovacaoConfig, with and() and or() giving the AND and OR groups.
 */
public class TipoAprovacaoConfigQueryBuilder extends QueryBuilder<TipoAprovacaoConfigQueryBuilder> {
	
	public TipoAprovacaoConfigQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public TipoAprovacaoConfigQueryBuilder(int groupType) {
		super(TipoAprovacaoConfig.class, groupType);
	}
	
	public static TipoAprovacaoConfigQueryBuilder and() {
		return new TipoAprovacaoConfigQueryBuilder(IRestriction.AND);
	}
	
	public static TipoAprovacaoConfigQueryBuilder or() {
		return new TipoAprovacaoConfigQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * The id is a boxed Long and goes to Restriction unchanged, with no null check here.
	 */
	public TipoAprovacaoConfigQueryBuilder tipoAprovacao(Long idTipoAprovacao) {
		this.group.add(new Restriction(IRestriction.EQ, "tipoAprovacao.idTipoAprovacao", idTipoAprovacao));
		return this;
	}
	
}
