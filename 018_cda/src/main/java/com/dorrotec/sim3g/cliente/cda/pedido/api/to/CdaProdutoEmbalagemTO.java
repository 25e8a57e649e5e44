/*
 * Describes one packaging option of a product, with its ids, a description, a type abbreviation
 * and several BigDecimal factors. Each field can be set in two ways: a void setter, or a fluent
 * method of the same name that returns this. The fluent methods let several fields be set in one
 * chained expression, for example new CdaProdutoEmbalagemTO().idProduto(10L).fatorPreco(value).
 * Nothing in the class computes with the factors; it only stores them.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to;

import com.google.gson.GsonBuilder;

import java.math.BigDecimal;

public class CdaProdutoEmbalagemTO {

	/**
	 * idProdutoEmbalagem, idProduto and idEmbalagem are boxed Longs, so an unset id is null rather
	 * than 0.
	 */
	private Long idProdutoEmbalagem;
	private Long idProduto;
	private Long idEmbalagem;
	private String descricao;
	private String sglTipoEmbalagem;
	/**
	 * The factor fields and quantidadeMultiplaVenda are stored exactly as given. No scale, sign or
	 * zero check happens here, so any arithmetic that uses them must handle null and zero itself.
	 */
	private BigDecimal fatorEmbalagem;
	private BigDecimal fatorEmbalagemPadrao;
	private BigDecimal fatorPreco;
	private BigDecimal quantidadeMultiplaVenda;

	public String getDescricao() {
		return descricao;
	}

	public String getSglTipoEmbalagem() {
		return sglTipoEmbalagem;
	}

	public BigDecimal getFatorEmbalagem() {
		return fatorEmbalagem;
	}

	public BigDecimal getFatorPreco() {
		return fatorPreco;
	}

	public Long getIdEmbalagem() {
		return idEmbalagem;
	}

	public Long getIdProduto() {
		return idProduto;
	}

	public BigDecimal getQuantidadeMultiplaVenda() {
		return quantidadeMultiplaVenda;
	}

	public BigDecimal getFatorEmbalagemPadrao() {
		return fatorEmbalagemPadrao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setSglTipoEmbalagem(String sglTipoEmbalagem) {
		this.sglTipoEmbalagem = sglTipoEmbalagem;
	}

	public void setFatorEmbalagem(BigDecimal fatorEmbalagem) {
		this.fatorEmbalagem = fatorEmbalagem;
	}

	public void setFatorEmbalagemPadrao(BigDecimal fatorEmbalagemPadrao) {
		this.fatorEmbalagemPadrao = fatorEmbalagemPadrao;
	}

	public void setFatorPreco(BigDecimal fatorPreco) {
		this.fatorPreco = fatorPreco;
	}

	public void setIdEmbalagem(Long idEmbalagem) {
		this.idEmbalagem = idEmbalagem;
	}

	public void setIdProduto(Long idProduto) {
		this.idProduto = idProduto;
	}

	public void setQuantidadeMultiplaVenda(BigDecimal quantidadeMultiplaVenda) {
		this.quantidadeMultiplaVenda = quantidadeMultiplaVenda;
	}

	@Override
	public String toString() {
		// Prints JSON only under the sim3g.debug property. serializeNulls keeps every unset factor
		// visible as a null key.
		return System.getProperty("sim3g.debug") == null ? super.toString()
				: new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls()
						.serializeSpecialFloatingPointValues().create().toJson(this);
	}

	/**
	 * Fluent form of setDescricao. Because it returns the same instance, chained calls all change
	 * one object and do not make copies.
	 */
	public CdaProdutoEmbalagemTO descricao(String descricao) {
		this.descricao = descricao;
		return this;
	}

	public CdaProdutoEmbalagemTO sglTipoEmbalagem(String sglTipoEmbalagem) {
		this.sglTipoEmbalagem = sglTipoEmbalagem;
		return this;
	}

	/**
	 * Writes the same field as setFatorEmbalagem, so whichever of the two runs last decides the
	 * value.
	 */
	public CdaProdutoEmbalagemTO fatorEmbalagem(BigDecimal fatorEmbalagem) {
		this.fatorEmbalagem = fatorEmbalagem;
		return this;
	}

	public CdaProdutoEmbalagemTO fatorEmbalagemPadrao(BigDecimal fatorEmbalagemPadrao) {
		this.fatorEmbalagemPadrao = fatorEmbalagemPadrao;
		return this;
	}

	public CdaProdutoEmbalagemTO fatorPreco(BigDecimal fatorPreco) {
		this.fatorPreco = fatorPreco;
		return this;
	}

	public CdaProdutoEmbalagemTO idEmbalagem(Long idEmbalagem) {
		this.idEmbalagem = idEmbalagem;
		return this;
	}

	public CdaProdutoEmbalagemTO idProduto(Long idProduto) {
		this.idProduto = idProduto;
		return this;
	}

	/**
	 * Last of the fluent setters for the original fields. idProdutoEmbalagem, declared first, gets
	 * its getter, setter and fluent form after toString.
	 */
	public CdaProdutoEmbalagemTO quantidadeMultiplaVenda(BigDecimal quantidadeMultiplaVenda) {
		this.quantidadeMultiplaVenda = quantidadeMultiplaVenda;
		return this;
	}

	public Long getIdProdutoEmbalagem() {
		return idProdutoEmbalagem;
	}

	public void setIdProdutoEmbalagem(Long idProdutoEmbalagem) {
		this.idProdutoEmbalagem = idProdutoEmbalagem;
	}

	/**
	 * Fluent form of setIdProdutoEmbalagem, returning this so it can sit anywhere in a chain.
	 */
	public CdaProdutoEmbalagemTO idProdutoEmbalagem(Long idProdutoEmbalagem) {
		this.idProdutoEmbalagem = idProdutoEmbalagem;
		return this;
	}
}
