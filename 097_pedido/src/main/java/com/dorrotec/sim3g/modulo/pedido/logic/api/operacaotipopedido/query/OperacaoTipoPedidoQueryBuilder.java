/*
 * Builds restriction trees for querying OperacaoTipoPedido records. Each filter method adds one
 * restriction or one nested group to the inherited group and returns the builder, so calls can be
 * chained. The simple filters add EQ, LE or GE comparisons on flat or dotted property paths.
 * valorOperacao and quantidadeConsideraNull wrap their tests in an OR group, so each one counts as
 * a single condition of the outer group.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaotipopedido.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoPedido;

import java.math.BigDecimal;
import java.util.Date;

public class OperacaoTipoPedidoQueryBuilder extends QueryBuilder<OperacaoTipoPedidoQueryBuilder> {
	public OperacaoTipoPedidoQueryBuilder() {
		this(1);
	}
	public OperacaoTipoPedidoQueryBuilder(int groupType) {
		super(OperacaoTipoPedido.class);
	}
	/**
	 * Static entry point for a chain, such as and().tipoPedido(3).vigencia(data). It goes through
	 * the int constructor, the same as the no-arg constructor does.
	 */
	public static OperacaoTipoPedidoQueryBuilder and() {
		return new OperacaoTipoPedidoQueryBuilder(1);
	}
	public OperacaoTipoPedidoQueryBuilder sglOperacao(String sglOperacao) {
		group.add(new Restriction(IRestriction.EQ, "operacao.sglOperacao", sglOperacao));
		return this;
	}
	/**
	 * Matches the related TipoPedido by its id through the dotted path, so no loaded TipoPedido
	 * object is needed.
	 */
	public OperacaoTipoPedidoQueryBuilder tipoPedido(long pk) {
		group.add(new Restriction(IRestriction.EQ, "tipoPedido.idTipoPedido", pk));
		return this;
	}
	public OperacaoTipoPedidoQueryBuilder valor(BigDecimal valor) {
		group.add(new Restriction(IRestriction.EQ, "valor", valor));
		return this;
	}
	/**
	 * Both values test the same "valor" field inside a nested OR group, added to the outer
	 * group as a single entry.
	 */
	public OperacaoTipoPedidoQueryBuilder valorOperacao(BigDecimal valor, BigDecimal valor2) {
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add(new Restriction(IRestriction.EQ, "valor", valor));
		or.add(new Restriction(IRestriction.EQ, "valor", valor2));
		// Example: valorOperacao(10, 20) keeps rows whose valor is 10 or 20. Passing the same
		// number twice gives the same result as valor(x).
		group.add(or);
		return this;
	}
	/**
	 * Four two-restriction subgroups on quantidadeMinima/quantidadeMaxima, two of them testing
	 * against null, are joined under one OR group. Changing one subgroup leaves the other
	 * three combinations still in the query.
	 */
	public OperacaoTipoPedidoQueryBuilder quantidadeConsideraNull(BigDecimal quantidade) {
		RestrictionGroup minimo = new RestrictionGroup(IRestriction.AND);
		minimo.add(new Restriction(IRestriction.IS_NULL, "quantidadeMinima", null));
		minimo.add(new Restriction(IRestriction.GE, "quantidadeMaxima", quantidade));
		RestrictionGroup minMax = new RestrictionGroup(IRestriction.AND);
		minMax.add(new Restriction(IRestriction.LE, "quantidadeMinima", quantidade));
		minMax.add(new Restriction(IRestriction.GE, "quantidadeMaxima", quantidade));
		RestrictionGroup maximo = new RestrictionGroup(IRestriction.AND);
		maximo.add(new Restriction(IRestriction.LE, "quantidadeMinima", quantidade));
		maximo.add(new Restriction(IRestriction.IS_NULL, "quantidadeMaxima", null));
		RestrictionGroup semQuantidade = new RestrictionGroup(IRestriction.AND);
		semQuantidade.add(new Restriction(IRestriction.IS_NULL, "quantidadeMinima", null));
		semQuantidade.add(new Restriction(IRestriction.IS_NULL, "quantidadeMaxima", null));
		// Example with quantidade 5: min null and max 10 pass through minimo, min 2 and max 8
		// through minMax, min 3 and max null through maximo, and both null through semQuantidade.
		// Min 6 and max 9 fail all four subgroups, because 6 is greater than 5.
		RestrictionGroup query = new RestrictionGroup(IRestriction.OR);
		query.add(minimo);
		query.add(minMax);
		query.add(maximo);
		query.add(semQuantidade);
		group.add(query);
		return this;
	}
	/**
	 * Both bounds are inclusive, because both restrictions land in the same outer group. A row
	 * valid from the 1st to the 31st matches a data on the 1st or on the 31st.
	 */
	public OperacaoTipoPedidoQueryBuilder vigencia(Date data) {
		group.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		group.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		return this;
	}
}
