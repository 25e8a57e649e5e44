/*
 * Holds one audited pricing record that ties an Operacao to a Lote, with an amount, its minimum
 * and maximum, and a validity window. The class stores and returns values unchanged and checks
 * nothing. getPK and setPK go through the named id accessors, so both paths share one id field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers keeps revisions of persisted changes to this entity.
 */
@Audited
public class OperacaoLote implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive, so it is 0 until set and never null.
	 */
	private long idOperacaoLote;

	private BigDecimal valor;

	/**
	 * No check ties valorMinimo to valorMaximo; any order or null is accepted.
	 */
	private BigDecimal valorMinimo;

	private BigDecimal valorMaximo;

	private Lote lote;

	private Operacao operacao;

	/**
	 * Dates are stored by reference, so later mutation of the same Date instance alters this
	 * record.
	 */
	private Date dataInicioVigencia;

	private Date dataFimVigencia;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Delegates to the named getter so overrides there also drive the generic key.
	 */
	public long getPK() {
		return getIdOperacaoLote();
	}

	public void setPK(long idOperacaoLote) {
		this.setIdOperacaoLote(idOperacaoLote);
	}

	public long getIdOperacaoLote() {
		return this.idOperacaoLote;
	}

	public void setIdOperacaoLote(long idOperacaoLote) {
		this.idOperacaoLote = idOperacaoLote;
	}

	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getValorMinimo() {
		return this.valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	public BigDecimal getValorMaximo() {
		return this.valorMaximo;
	}

	public void setValorMaximo(BigDecimal valorMaximo) {
		this.valorMaximo = valorMaximo;
	}

	public Lote getLote() {
		return this.lote;
	}

	public void setLote(Lote lote) {
		this.lote = lote;
	}

	public Operacao getOperacao() {
		return this.operacao;
	}

	public void setOperacao(Operacao operacao) {
		this.operacao = operacao;
	}

	public Date getDataInicioVigencia() {
		return this.dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return this.dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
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
