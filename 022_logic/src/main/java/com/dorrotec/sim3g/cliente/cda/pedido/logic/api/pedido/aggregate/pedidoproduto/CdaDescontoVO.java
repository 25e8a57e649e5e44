/*
 * Read-only view of a discount rule: its description and type code, the fixed quantity, amount and
 * percentage, and three bands bounded by quantity, by percentage and by amount. The constructor is
 * private and there are no setters, so instances come only from the two static factories and keep
 * their values after creation. createFrom copies a Desconto entity field by field.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.entity.api.model.Desconto;

import java.math.BigDecimal;

public class CdaDescontoVO {
	/**
	 * These fields are not final, but nothing in the class assigns them after construction.
	 */
	private String descricao;
	private String sglTipoDesconto;
	private BigDecimal quantidade;
	private BigDecimal valor;
	private BigDecimal percentual;
	/**
	 * Band bounds come in pairs: quantity minimum and maximum, percentage start and end, amount
	 * minimum and maximum; they are stored as given, and this class checks no order within a pair.
	 */
	private BigDecimal faixaQuantidadeMinima;
	private BigDecimal faixaQuantidadeMaxima;
	private BigDecimal faixaPercentualInicial;
	private BigDecimal faixaPercentualFinal;
	private BigDecimal faixaValorMinimo;
	private BigDecimal faixaValorMaximo;
	
	/**
	 * Private, so construction goes through createNew or createFrom; the parameter order matches
	 * the field order.
	 */
	private CdaDescontoVO(String descricao, String sglTipoDesconto, BigDecimal quantidade, BigDecimal valor, BigDecimal percentual, BigDecimal faixaQuantidadeMinima,
			BigDecimal faixaQuantidadeMaxima, BigDecimal faixaPercentualInicial, BigDecimal faixaPercentualFinal, BigDecimal faixaValorMinimo, BigDecimal faixaValorMaximo) {
		super();
		this.descricao = descricao;
		this.sglTipoDesconto = sglTipoDesconto;
		this.quantidade = quantidade;
		this.valor = valor;
		this.percentual = percentual;
		this.faixaQuantidadeMinima = faixaQuantidadeMinima;
		this.faixaQuantidadeMaxima = faixaQuantidadeMaxima;
		this.faixaPercentualInicial = faixaPercentualInicial;
		this.faixaPercentualFinal = faixaPercentualFinal;
		this.faixaValorMinimo = faixaValorMinimo;
		this.faixaValorMaximo = faixaValorMaximo;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public String getSglTipoDesconto() {
		return this.sglTipoDesconto;
	}

	public BigDecimal getQuantidade() {
		return this.quantidade;
	}

	public BigDecimal getValor() {
		return this.valor;
	}

	public BigDecimal getPercentual() {
		return this.percentual;
	}

	public BigDecimal getFaixaQuantidadeMinima() {
		return this.faixaQuantidadeMinima;
	}

	public BigDecimal getFaixaQuantidadeMaxima() {
		return this.faixaQuantidadeMaxima;
	}

	public BigDecimal getFaixaPercentualInicial() {
		return this.faixaPercentualInicial;
	}

	public BigDecimal getFaixaPercentualFinal() {
		return this.faixaPercentualFinal;
	}

	public BigDecimal getFaixaValorMinimo() {
		return this.faixaValorMinimo;
	}

	public BigDecimal getFaixaValorMaximo() {
		return this.faixaValorMaximo;
	}

	/**
	 * Builds an instance from values supplied directly rather than from an entity.
	 */
	public static CdaDescontoVO createNew(String descricao, String sglTipoDesconto, BigDecimal quantidade, BigDecimal valor, BigDecimal percentual, BigDecimal faixaQuantidadeMinima,
			BigDecimal faixaQuantidadeMaxima, BigDecimal faixaPercentualInicial, BigDecimal faixaPercentualFinal, BigDecimal faixaValorMinimo, BigDecimal faixaValorMaximo) {
		return new CdaDescontoVO(descricao, sglTipoDesconto, quantidade, valor, percentual, faixaQuantidadeMinima, faixaQuantidadeMaxima, faixaPercentualInicial,
				faixaPercentualFinal, faixaValorMinimo, faixaValorMaximo);
	}

	/**
	 * desconto must be non-null; each of the eleven values is read once and passed on unchanged,
	 * nulls included.
	 */
	public static CdaDescontoVO createFrom(Desconto desconto) {
		String descricao = desconto.getDescricao();
		String sglTipoDesconto = desconto.getSglTipoDesconto();
		BigDecimal quantidade = desconto.getQuantidade();
		BigDecimal valor = desconto.getValor();
		BigDecimal percentual = desconto.getPercentual();
		BigDecimal faixaQuantidadeMinima = desconto.getFaixaQuantidadeMinima();
		BigDecimal faixaQuantidadeMaxima = desconto.getFaixaQuantidadeMaxima();
		BigDecimal faixaPercentualInicial = desconto.getFaixaPercentualInicial();
		BigDecimal faixaPercentualFinal = desconto.getFaixaPercentualFinal();
		BigDecimal faixaValorMinimo = desconto.getFaixaValorMinimo();
		BigDecimal faixaValorMaximo = desconto.getFaixaValorMaximo();
		
		return new CdaDescontoVO(descricao, sglTipoDesconto, quantidade, valor, percentual, faixaQuantidadeMinima, faixaQuantidadeMaxima, faixaPercentualInicial,
				faixaPercentualFinal, faixaValorMinimo, faixaValorMaximo);
	}

	@Override
	public String toString() {
		// Without the sim3g.debug property this is Object.toString; with it, Gson prints every
		// field, nulls and special float values included, as indented JSON.
		return (System.getProperty("sim3g.debug") == null) ? super.toString() : new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting()
				.serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
	}
}
