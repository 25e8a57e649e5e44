package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidooperacao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.PedidoOperacao;

import java.util.Set;

public class PedidoOperacaoQueryBuilder extends QueryBuilder<PedidoOperacaoQueryBuilder> {
	
	/**
	 * Construtor padrão (AND).
	 */
	public PedidoOperacaoQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public PedidoOperacaoQueryBuilder(int groupType) {
		super(PedidoOperacao.class, groupType);
	}
	
	/**
	 * Takes a primitive long, so there is no null or zero fallback here. Every call adds an id
	 * restriction.
	 */
	public PedidoOperacaoQueryBuilder pedido(long idPedido){
		this.group.add(new Restriction(IRestriction.EQ, "pedido.idPedido", idPedido));
		return this;
	}
	
	/**
	 * Lista de pedidos para filtrar.
	 * 
	 * @param pedidos Pedidos a serem filtrados.
	 */
	public void pedidos(Set<Long> pedidos) {
		this.group.add(new Restriction(IRestriction.IN, "pedido.idPedido", pedidos));
	}
	
	public PedidoOperacaoQueryBuilder operacao(String sglOperacao){
		this.group.add(new Restriction(IRestriction.EQ_IGNORE_CASE, "operacao.sglOperacao", sglOperacao));
		return this;
	}
	
	/**
	 * Gerador do construtor evitando o uso de new.
	 * @return Builder.
	 */
	public static PedidoOperacaoQueryBuilder and() {
		return new PedidoOperacaoQueryBuilder(IRestriction.AND);
	}
	
	/**
	 * Gerador do construtor evitando o uso de new.
	 * @return Builder.
	 */
	public static PedidoOperacaoQueryBuilder or() {
		return new PedidoOperacaoQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Appends a restriction built elsewhere to the current group unchanged, for filters the named
	 * methods do not offer.
	 */
	public PedidoOperacaoQueryBuilder addRestriction(Restriction restricao){
		this.group.add(restricao);
		return this;
	}
}
