/*
 * Carries one product's positivity row: identity, unit, figures for the last order and the last
 * invoice, and two flags. Every field is package-private and has a getter and a setter, so classes
 * in this package can also reach the fields directly. Identifiers and document numbers are
 * Strings, money and quantity values are BigDecimal, and dates are java.util.Date.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to;

import java.math.BigDecimal;
import java.util.Date;

public class ProdutoPositivacaoTO {

	/**
	 * Held as a String, although the ids in this module's facades are Long.
	 */
	String    idProduto ;

	/**
	 * These text fields are declared together and all start as null, so a row filled without an
	 * order or an invoice leaves its order or invoice fields null.
	 */
	String    codigo
	, 	    descricaoProduto
	, 	    unidadeMedida
	, 	    idPedido
	, 	    numeroPedido
	, 	    idNotaFiscal
	, 	    numeroNFiscal;
	/**
	 * Order and invoice totals, averages and quantities, null until set; the averages are only
	 * stored here, never computed.
	 */
	BigDecimal precoTotalPedido
	, precoMedioPedido
	, quantidadeTotalPedido
	, precoNotaFiscal
	, quantidadeTotalNFiscal
	, precoMedioNotaFiscal;
	/**
	 * Dates of the latest order and the latest invoice. The getters hand out the stored Date,
	 * which is mutable, so a caller that changes it changes this row.
	 */
	Date dataUltimoPedido
	, dataUltimaNotaFiscal;
	/**
	 * Both flags default to false when their setters are never called.
	 */
	boolean positivado
	,lancamento;

	public String getIdProduto() {
		return idProduto;
	}
	public String getCodigo() {
		return codigo;
	}
	public String getDescricaoProduto() {
		return descricaoProduto;
	}
	public String getUnidadeMedida() {
		return unidadeMedida;
	}
	public String getIdPedido() {
		return idPedido;
	}
	public Date getDataUltimoPedido() {
		return dataUltimoPedido;
	}
	public String getNumeroPedido() {
		return numeroPedido;
	}
	public BigDecimal getPrecoTotalPedido() {
		return precoTotalPedido;
	}
	public BigDecimal getPrecoMedioPedido() {
		return precoMedioPedido;
	}
	public BigDecimal getQuantidadeTotalPedido() {
		return quantidadeTotalPedido;
	}
	public String getIdNotaFiscal() {
		return idNotaFiscal;
	}
	public Date getDataUltimaNotaFiscal() {
		return dataUltimaNotaFiscal;
	}
	public String getNumeroNFiscal() {
		return numeroNFiscal;
	}
	public BigDecimal getPrecoNotaFiscal() {
		return precoNotaFiscal;
	}
	public BigDecimal getQuantidadeTotalNFiscal() {
		return quantidadeTotalNFiscal;
	}
	public BigDecimal getPrecoMedioNotaFiscal() {
		return precoMedioNotaFiscal;
	}

	public boolean isPositivado() {
		return positivado;
	}

	public boolean isLancamento() {
		return lancamento;
	}

	public void setIdProduto(String idProduto) {
		this.idProduto = idProduto;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	/**
	 * The parameter named produto fills descricaoProduto.
	 */
	public void setDescricaoProduto(String produto) {
		this.descricaoProduto = produto;
	}

	public void setIdPedido(String idPedido) {
		this.idPedido = idPedido;
	}

	public void setUnidadeMedida(String unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public void setDataUltimoPedido(Date dataUltimoPedido) {
		this.dataUltimoPedido = dataUltimoPedido;
	}

	public void setNumeroPedido(String numeroPedido) {
		this.numeroPedido = numeroPedido;
	}

	public void setPrecoTotalPedido(BigDecimal precoTotalPedido) {
		this.precoTotalPedido = precoTotalPedido;
	}

	public void setPrecoMedioPedido(BigDecimal precoMedioPedido) {
		this.precoMedioPedido = precoMedioPedido;
	}

	public void setQuantidadeTotalPedido(BigDecimal quantidadeTotalPedido) {
		this.quantidadeTotalPedido = quantidadeTotalPedido;
	}

	public void setIdNotaFiscal( String idNotaFiscal) {
		this.idNotaFiscal = idNotaFiscal;
	}

	public void setDataUltimaNotaFiscal(Date dataUltimaNotaFiscal) {
		this.dataUltimaNotaFiscal = dataUltimaNotaFiscal;
	}

	public void setNumeroNFiscal(String numeroNFiscal) {
		this.numeroNFiscal = numeroNFiscal;
	}

	public void setPrecoNotaFiscal(BigDecimal precoNotaFiscal) {
		this.precoNotaFiscal = precoNotaFiscal;
	}

	public void setQuantidadeTotalNFiscal( BigDecimal quantidadeTotalNFiscal) {
		this.quantidadeTotalNFiscal = quantidadeTotalNFiscal;
	}

	public void setPrecoMedioNotaFiscal( BigDecimal precoMedioNotaFiscal) {
		this.precoMedioNotaFiscal = precoMedioNotaFiscal;
	}

	public void setPositivado(boolean positivado) {
		this.positivado = positivado;
	}

	public void setLancamento(boolean lancamento) {
		this.lancamento = lancamento;
	}

}
