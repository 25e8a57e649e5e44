/*
 * Records one audited movement on a FinanceiroTitulo: a movement type sigla, the movement,
 * payment, credit and due dates, and BigDecimal fields valor, valorAntecipado, valorDesconto,
 * valorLiquido, valorMulta and valorJuros, plus a portador and an ERP code. Each amount is stored
 * separately, and none is computed from the others here. Getters and setters pass values through,
 * and getPK/setPK share idFinanceiroTitMovimento.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class FinanceiroTitMovimento implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idFinanceiroTitMovimento;

	/**
	 * A free String; which codes are valid is not checked here.
	 */
	private String sglTipoMovimento;

	private Date dataMovimento;

	/**
	 * Every amount starts as null, not zero, so code that sums them must handle an unset value.
	 */
	private BigDecimal valor;

	private BigDecimal valorAntecipado;

	private BigDecimal valorDesconto;

	/**
	 * valorLiquido is stored, not derived: with valor 100.00, valorDesconto 10.00 and valorJuros
	 * 2.00, this field still holds only what the caller set, so the code that fills the record
	 * decides its value.
	 */
	private BigDecimal valorLiquido;

	private BigDecimal valorMulta;

	private BigDecimal valorJuros;

	/**
	 * The four Date fields are kept independently and may be null; no order between them is
	 * enforced here.
	 */
	private Date dataPagamento;

	private Date dataCreditoMovimento;

	private Date dataVencimento;

	private String portador;

	/**
	 * Only this side's reference is set here.
	 */
	private FinanceiroTitulo financeiroTitulo;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Delegates to the named id; returns 0 until set.
	 */
	public long getPK() {
		return getIdFinanceiroTitMovimento();
	}

	public void setPK(long idFinanceiroTitMovimento) {
		this.setIdFinanceiroTitMovimento(idFinanceiroTitMovimento);
	}

	public long getIdFinanceiroTitMovimento() {
		return this.idFinanceiroTitMovimento;
	}

	public void setIdFinanceiroTitMovimento(long idFinanceiroTitMovimento) {
		this.idFinanceiroTitMovimento = idFinanceiroTitMovimento;
	}

	public String getSglTipoMovimento() {
		return this.sglTipoMovimento;
	}

	public void setSglTipoMovimento(String sglTipoMovimento) {
		this.sglTipoMovimento = sglTipoMovimento;
	}

	public Date getDataMovimento() {
		return this.dataMovimento;
	}

	public void setDataMovimento(Date dataMovimento) {
		this.dataMovimento = dataMovimento;
	}

	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getValorAntecipado() {
		return this.valorAntecipado;
	}

	public void setValorAntecipado(BigDecimal valorAntecipado) {
		this.valorAntecipado = valorAntecipado;
	}

	public BigDecimal getValorDesconto() {
		return this.valorDesconto;
	}

	public void setValorDesconto(BigDecimal valorDesconto) {
		this.valorDesconto = valorDesconto;
	}

	public BigDecimal getValorLiquido() {
		return this.valorLiquido;
	}

	public void setValorLiquido(BigDecimal valorLiquido) {
		this.valorLiquido = valorLiquido;
	}

	public BigDecimal getValorMulta() {
		return this.valorMulta;
	}

	public void setValorMulta(BigDecimal valorMulta) {
		this.valorMulta = valorMulta;
	}

	public BigDecimal getValorJuros() {
		return this.valorJuros;
	}

	public void setValorJuros(BigDecimal valorJuros) {
		this.valorJuros = valorJuros;
	}

	public Date getDataPagamento() {
		return this.dataPagamento;
	}

	public void setDataPagamento(Date dataPagamento) {
		this.dataPagamento = dataPagamento;
	}

	public Date getDataCreditoMovimento() {
		return this.dataCreditoMovimento;
	}

	public void setDataCreditoMovimento(Date dataCreditoMovimento) {
		this.dataCreditoMovimento = dataCreditoMovimento;
	}

	public Date getDataVencimento() {
		return this.dataVencimento;
	}

	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	public String getPortador() {
		return this.portador;
	}

	public void setPortador(String portador) {
		this.portador = portador;
	}

	public FinanceiroTitulo getFinanceiroTitulo() {
		return this.financeiroTitulo;
	}

	public void setFinanceiroTitulo(FinanceiroTitulo financeiroTitulo) {
		this.financeiroTitulo = financeiroTitulo;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
