/*
 * Carries one ProdutoPositivacao with a suggested quantity and the number, quantity, price and
 * date of a last order, as plain mutable fields behind getters and setters. No setter validates or
 * converts its value, so each field stays null until set and reads back exactly what was stored.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produtopositivacao.to;

import com.dorrotec.sim3g.entity.api.model.ProdutoPositivacao;

import java.math.BigDecimal;
import java.util.Date;

public class PedidoProdutoPositivacaoTO {
	
	/**
	 * Suggested amount, kept as BigDecimal like the other quantities, so fractional values keep
	 * their exact scale.
	 */
	private BigDecimal quantidadeSugerida;
	
	private ProdutoPositivacao produtoPositivacao;

	/**
	 * Número do pedido
	 */
	private String numeroPedido;
	
	/**
	 * Quantidade do produto no último pedido
	 */
	private BigDecimal quantidadeUltimoPedido;
	
	/**
	 * Preço do produto no último pedido
	 */
	private BigDecimal precoUltimoPedido;
	
	/**
	 * Data do último pedido
	 */
	private Date dataUltimoPedido;
	
	public BigDecimal getQuantidadeSugerida() {
		return quantidadeSugerida;
	}

	public void setQuantidadeSugerida(BigDecimal quantidadeSugerida) {
		this.quantidadeSugerida = quantidadeSugerida;
	}

	public ProdutoPositivacao getProdutoPositivacao() {
		return produtoPositivacao;
	}

	public void setProdutoPositivacao(ProdutoPositivacao produtoPositivacao) {
		this.produtoPositivacao = produtoPositivacao;
	}

	/*** Dados do Pedido ***/
	public String getNumeroPedido() {
		return numeroPedido;
	}

	public void setNumeroPedido(String numeroPedido) {
		this.numeroPedido = numeroPedido;
	}
	
	public BigDecimal getQuantidadeUltimoPedido() {
		return quantidadeUltimoPedido;
	}

	public void setQuantidadeUltimoPedido(BigDecimal quantidadeUltimoPedido) {
		this.quantidadeUltimoPedido = quantidadeUltimoPedido;
	}
	public BigDecimal getPrecoUltimoPedido() {
		return precoUltimoPedido;
	}

	public void setPrecoUltimoPedido(BigDecimal precoUltimoPedido) {
		this.precoUltimoPedido = precoUltimoPedido;
	}

	public Date getDataUltimoPedido() {
		return dataUltimoPedido;
	}

	/**
	 * Stores the caller's Date object itself, so later changes to that object show through
	 * getDataUltimoPedido.
	 */
	public void setDataUltimoPedido(Date dataUltimoPedido) {
		this.dataUltimoPedido = dataUltimoPedido;
	}

}
