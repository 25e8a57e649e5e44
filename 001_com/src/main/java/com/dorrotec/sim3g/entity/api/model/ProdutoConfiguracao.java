/*
 * Stores width, height and length for one Produto as exact decimals and is audited by Envers.
 * Unlike PedidoSugestao and similar beans, it has neither a codigoERP nor a wsVersao field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoConfiguracao implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idProdutoConfiguracao;

	/**
	 * The three dimensions are independent BigDecimals and are null until set. No unit is recorded
	 * and no sign check is made, so any product of them needs all three to be non-null first.
	 */
	private BigDecimal largura;

	private BigDecimal altura;

	private BigDecimal comprimento;

	/**
	 * The product these sizes describe. Nothing here stops several configurations from pointing at
	 * one Produto.
	 */
	private Produto produto;

	public long getPK() {
		return getIdProdutoConfiguracao();
	}

	public void setPK(long idProdutoConfiguracao) {
		this.setIdProdutoConfiguracao(idProdutoConfiguracao);
	}

	public long getIdProdutoConfiguracao() {
		return this.idProdutoConfiguracao;
	}

	public void setIdProdutoConfiguracao(long idProdutoConfiguracao) {
		this.idProdutoConfiguracao = idProdutoConfiguracao;
	}

	public BigDecimal getLargura() {
		return this.largura;
	}

	public void setLargura(BigDecimal largura) {
		this.largura = largura;
	}

	public BigDecimal getAltura() {
		return this.altura;
	}

	public void setAltura(BigDecimal altura) {
		this.altura = altura;
	}

	public BigDecimal getComprimento() {
		return this.comprimento;
	}

	public void setComprimento(BigDecimal comprimento) {
		this.comprimento = comprimento;
	}

	public Produto getProduto() {
		return this.produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}
}
