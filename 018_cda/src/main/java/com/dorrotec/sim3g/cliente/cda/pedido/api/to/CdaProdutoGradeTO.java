/*
 * Represents one grid variant of a product, identified by a colour and size pair. It carries the
 * ordered quantity, the stock quantity, a price, the product code, a barcode and a reference.
 * Derived accessors turn the variant id into a string key or an Identity, and read the colour and
 * size ids through their ComboTO. isTemPreco tests for a positive price.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class CdaProdutoGradeTO {
	/**
	 * Primitive longs, so both ids read 0 until set.
	 */
	private long idProdutoGrade;
	private long idProduto;
	private ComboTO cor;
	private ComboTO tamanho;
	private BigDecimal quantidade;
	private BigDecimal quantidadeEstoque;
	private BigDecimal preco;
	private String codProduto;
	private String codigoBarra;
	private String referencia;

	/**
	 * Returns the variant id as text, e.g. 42 gives "42". An object that was never given an id
	 * yields "0", so several unset variants share the same key.
	 */
	public String getChave() {
		return String.valueOf(idProdutoGrade);
	}

	public long getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	public long getIdProdutoGrade() {
		return idProdutoGrade;
	}

	public void setIdProdutoGrade(long idProdutoGrade) {
		this.idProdutoGrade = idProdutoGrade;
	}

	/**
	 * Delegates to cor. If no colour was set, the call on a null ComboTO throws
	 * NullPointerException.
	 */
	public long getIdCor() {
		return getCor().getIdLong();
	}

	public ComboTO getCor() {
		return cor;
	}

	public void setCor(ComboTO cor) {
		this.cor = cor;
	}

	/**
	 * Same as getIdCor, for tamanho. It throws if no size was set.
	 */
	public long getIdTamanho() {
		return getTamanho().getIdLong();
	}

	public ComboTO getTamanho() {
		return tamanho;
	}

	public void setTamanho(ComboTO tamanho) {
		this.tamanho = tamanho;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public BigDecimal getPreco() {
		return preco;
	}

	public void setPreco(BigDecimal preco) {
		this.preco = preco;
	}

	public String getCodProduto() {
		return codProduto;
	}

	public void setCodProduto(String codProduto) {
		this.codProduto = codProduto;
	}

	public String getCodigoBarra() {
		return codigoBarra;
	}

	public void setCodigoBarra(String codigoBarra) {
		this.codigoBarra = codigoBarra;
	}

	public BigDecimal getQuantidadeEstoque() {
		return quantidadeEstoque;
	}

	public void setQuantidadeEstoque(BigDecimal quantidadeEstoque) {
		this.quantidadeEstoque = quantidadeEstoque;
	}

	/**
	 * Wraps the long variant id in an Identity typed to the product-grid aggregate; an unset id is
	 * passed in as 0.
	 */
	public Identity<ProdutoGradeAggregate> getIdentityIdProdutoGrade() {
		return Identity.createFrom(getIdProdutoGrade());
	}

	/**
	 * True only when preco is non-null and compareTo against DecimalUtils.zero() is positive.
	 * compareTo compares numeric value and ignores scale, and null, zero and negative prices all
	 * give false.
	 */
	public boolean isTemPreco() {
		return getPreco() != null && getPreco().compareTo(DecimalUtils.zero()) > 0;
	}


	@Override
	public String toString() {
		// Unlike the other transfer objects here, this always returns compact JSON. It checks no
		// debug property and does not pretty-print.
		return new GsonBuilder().enableComplexMapKeySerialization().serializeNulls()
				.serializeSpecialFloatingPointValues().create().toJson(this);
	}

}
