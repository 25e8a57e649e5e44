/*
 * Holds one operation price rule row attached to a product price-table entry, read through getters
 * only. It carries an operation code, a validity period, value limits grouped in OperacaoValorVO,
 * a quantity range and the owning TabelaPrecoProdutoAggregate identity. The constructor is
 * package-private, so instances come from OperacaoTabelaPrecoProdutoEntityFactory in the same
 * package.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaotabelaprecoproduto.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregate;

import java.math.BigDecimal;

public class OperacaoTabelaPrecoProdutoEntity implements IEntity<OperacaoTabelaPrecoProdutoEntity> {

	long pk;
	String sglOperacao;
	VigenciaVO vigencia;
	OperacaoValorVO valor;
	BigDecimal quantidadeMinima;
	BigDecimal quantidadeMaxima;
	/**
	 * The owning product price entry is kept as an identity, not as a loaded aggregate.
	 */
	Identity<TabelaPrecoProdutoAggregate> tabelaPrecoProduto;

	/**
	 * The arguments are stored as given; no range check ties quantidadeMinima to quantidadeMaxima.
	 */
	OperacaoTabelaPrecoProdutoEntity(long pk, String sglOperacao, VigenciaVO vigencia, OperacaoValorVO valor, BigDecimal quantidadeMinima, BigDecimal quantidadeMaxima,
            Identity<TabelaPrecoProdutoAggregate> tabelaPrecoProduto) {
		super();
		this.pk = pk;
		this.sglOperacao = sglOperacao;
		this.vigencia = vigencia;
		this.valor = valor;
		this.quantidadeMinima = quantidadeMinima;
		this.quantidadeMaxima = quantidadeMaxima;
		this.tabelaPrecoProduto = tabelaPrecoProduto;
	}

	@Override
	public Identity<OperacaoTabelaPrecoProdutoEntity> getId() {
		// A new Identity wrapping pk is built on each call.
		return new Identity<>(pk);
	}

	public String getSglOperacao() {
		return sglOperacao;
	}

	public VigenciaVO getVigencia() {
		return vigencia;
	}

	public OperacaoValorVO getValor() {
		return valor;
	}

	public BigDecimal getQuantidadeMinima() {
		return quantidadeMinima;
	}

	public BigDecimal getQuantidadeMaxima() {
		return quantidadeMaxima;
	}

	public Identity<TabelaPrecoProdutoAggregate> getTabelaPrecoProduto() {
		return tabelaPrecoProduto;
	}
}
