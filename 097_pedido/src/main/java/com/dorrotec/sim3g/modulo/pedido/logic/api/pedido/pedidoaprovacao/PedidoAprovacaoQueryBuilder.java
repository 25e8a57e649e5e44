/*
 * Builds queries over PedidoAprovacao by chaining filters. Each method adds a restriction to the
 * inherited group and returns this, and the group type chosen at construction, AND or OR, decides
 * how the restrictions combine. Filters cover order, cota, situation, key, sigla and id. Two of
 * them nest another builder's query object as an IN subquery.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;

import java.util.Set;

public class PedidoAprovacaoQueryBuilder extends QueryBuilder<PedidoAprovacaoQueryBuilder> {

	/**
	 * groupType is an IRestriction constant; the no-argument constructor uses AND.
	 */
	public PedidoAprovacaoQueryBuilder(int groupType) {
		super(PedidoAprovacao.class, groupType);
	}

	public PedidoAprovacaoQueryBuilder() {
		this(IRestriction.AND);
	}

	public static PedidoAprovacaoQueryBuilder or() {
		return new PedidoAprovacaoQueryBuilder(IRestriction.OR);
	}

	public static PedidoAprovacaoQueryBuilder and() {
		return new PedidoAprovacaoQueryBuilder(IRestriction.AND);
	}

	public PedidoAprovacaoQueryBuilder pedido(Identity<IPedidoAggregate> pedido) {
		// Reads pedido.longValue() immediately, so a null identity fails here.
		group.add(new Restriction(IRestriction.EQ, "pedido.idPedido", pedido.longValue()));
		return this;
	}

	public PedidoAprovacaoQueryBuilder cota(CotaQueryBuilder cotaQueryBuilder) {
		// Limits cota.idCota to the ids selected by the given cota query.
		group.add(new Restriction(IRestriction.IN, "cota.idCota", cotaQueryBuilder.getQueryObject()));
		return this;
	}

	public PedidoAprovacaoQueryBuilder sglTipoSituacaoAprovacao(String sglTipoSituacaoAprovacao) {
		group.add(new Restriction(IRestriction.EQ, "tipoSituacaoAprovacao.sglTipoSituacaoAprovacao", sglTipoSituacaoAprovacao));
		return this;
	}

	public PedidoAprovacaoQueryBuilder idsTipoSituacaoAprovacao(Set<Long> sglTipoSituacaoAprovacao) {
		// Matches on the id property, so the set must hold TipoSituacaoAprovacao ids.
		group.add(new Restriction(IRestriction.IN, "tipoSituacaoAprovacao.idTipoSituacaoAprovacao", sglTipoSituacaoAprovacao));
		return this;
	}

	public PedidoAprovacaoQueryBuilder chave(String chave) {
		group.add(new Restriction(IRestriction.EQ, "chave", chave));
		return this;
	}

	/**
	 * Matches any of the given keys. The keys go into an OR builder, whose query object then
	 * limits idPedidoAprovacao with IN; for example, {"X","Y"} gives chave = X OR chave = Y inside
	 * the subquery.
	 */
	public PedidoAprovacaoQueryBuilder chave(String[] chave) {
		PedidoAprovacaoQueryBuilder pedidoAprovacaoQueryBuilder = PedidoAprovacaoQueryBuilder.or();
		for (String key : chave) {
			pedidoAprovacaoQueryBuilder.chave(key);
		}
		group.add(new Restriction(IRestriction.IN, "idPedidoAprovacao", pedidoAprovacaoQueryBuilder.getQueryObject()));
		return this;
	}

	public PedidoAprovacaoQueryBuilder numeroPedido(String numeroPedido) {
		group.add(new Restriction(IRestriction.EQ, "pedido.numeroPedido", numeroPedido));
		return this;
	}

	public PedidoAprovacaoQueryBuilder numeroCota(String numeroCota) {
		group.add(new Restriction(IRestriction.EQ, "cota.numeroCota", numeroCota));
		return this;
	}

	public PedidoAprovacaoQueryBuilder sglTipoAprovacao(String sglTipoAprovacao) {
		group.add(new Restriction(IRestriction.EQ, "sglTipoAprovacao", sglTipoAprovacao));
		return this;
	}

	public PedidoAprovacaoQueryBuilder tipoAprovacaoNotNull() {
		// IS_NOT_NULL needs no value, hence the null.
		group.add(new Restriction(IRestriction.IS_NOT_NULL, "tipoAprovacao", null));
		return this;
	}

	public PedidoAprovacaoQueryBuilder idPedidoAprovacao(Long idPedidoAprovacao) {
		group.add(new Restriction(IRestriction.EQ, "idPedidoAprovacao", idPedidoAprovacao));
		return this;
	}

	public PedidoAprovacaoQueryBuilder addRestriction(Restriction r) {
		group.add(r);
		return this;
	}

}
