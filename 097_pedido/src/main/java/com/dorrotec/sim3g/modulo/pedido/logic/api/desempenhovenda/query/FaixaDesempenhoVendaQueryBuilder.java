/*
 * Builds restrictions over FaixaDesempenhoVenda. Each method adds one restriction to the inherited
 * group and returns the builder, so calls can be chained. The percentage pair and the two byte
 * flags are combined under the group's AND or OR.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.desempenhovenda.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.FaixaDesempenhoVenda;

import java.math.BigDecimal;

/**
 * Query builder over FaixaDesempenhoVenda. The no-argument constructor and and() both pass AND,
 * while or() passes OR.
 */
public class FaixaDesempenhoVendaQueryBuilder extends QueryBuilder<FaixaDesempenhoVendaQueryBuilder> {

	public FaixaDesempenhoVendaQueryBuilder() {
		super(FaixaDesempenhoVenda.class, IRestriction.AND);
	}
	
	public FaixaDesempenhoVendaQueryBuilder(int restricao) {
		super(FaixaDesempenhoVenda.class, restricao);
	}
	
	public static FaixaDesempenhoVendaQueryBuilder and() {
		return new FaixaDesempenhoVendaQueryBuilder(IRestriction.AND);
	}
	
	public static FaixaDesempenhoVendaQueryBuilder or() {
		return new FaixaDesempenhoVendaQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Adds an LE restriction on percentualInicial. Paired with percentualFinal below, which uses
	 * GE, passing the same percentage to both can select the ranges that contain it: 85 would
	 * match a range from 80 to 90.
	 */
	public FaixaDesempenhoVendaQueryBuilder percentualInicial(BigDecimal percentualInicial) {
		group.add(new Restriction(IRestriction.LE, "percentualInicial", percentualInicial));
		return this;
	}
	
	public FaixaDesempenhoVendaQueryBuilder percentualFinal(BigDecimal percentualFinal) {
		group.add(new Restriction(IRestriction.GE, "percentualFinal", percentualFinal));
		return this;
	}
	
	/**
	 * The flag is compared with EQ as a byte. Calling this again adds a second restriction; it
	 * does not replace the first.
	 */
	public FaixaDesempenhoVendaQueryBuilder idnPermiteFinalizarPedido(byte idnPermiteFinalizarPedido) {
		group.add(new Restriction(IRestriction.EQ, "idnPermiteFinalizarPedido", idnPermiteFinalizarPedido));
		return this;
	}
	
	public FaixaDesempenhoVendaQueryBuilder idnRequerAprovacao(byte idnRequerAprovacao) {
		group.add(new Restriction(IRestriction.EQ, "idnRequerAprovacao", idnRequerAprovacao));
		return this;
	}
}
