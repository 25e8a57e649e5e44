/*
 * Holds one audited pricing record that ties an Operacao to a Frete. It stores an amount, its
 * minimum and maximum, a percentage base, a kilometre range and a validity window between two
 * dates. The class does no calculation. Its setters store their argument unchanged and its getters
 * return the stored reference, so any rule between fields is kept by the code that fills and reads
 * it. getPK and setPK go through the named id accessors, so generic IPrimaryKey code and specific
 * code share one id field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers keeps a revision history of persisted changes to this entity, so renaming or
 * retyping a field also changes what its audit records hold.
 */
@Audited
public class OperacaoFrete implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive id, so it reads 0 until set, never null; getPK and setPK read and write this same
	 * field.
	 */
	private long idOperacaoFrete;

	private BigDecimal valor;

	private BigDecimal valorMaximo;

	private BigDecimal valorMinimo;

	private BigDecimal percentualBaseCalculo;

	/**
	 * Nothing here checks that kmInicial is at most kmFinal or rejects null, so the range holds
	 * only if callers keep it.
	 */
	private BigDecimal kmInicial;

	private BigDecimal kmFinal;

	/**
	 * The Date is kept by reference, not copied, so mutating the instance passed to the setter or
	 * returned by the getter changes this record.
	 */
	private Date dataInicioVigencia;

	private Date dataFimVigencia;

	private Frete frete;

	private Operacao operacao;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Delegates to the named getter rather than reading the field, so a subclass override of
	 * getIdOperacaoFrete also drives the generic key.
	 */
	public long getPK() {
		return getIdOperacaoFrete();
	}

	public void setPK(long idOperacaoFrete) {
		this.setIdOperacaoFrete(idOperacaoFrete);
	}

	public long getIdOperacaoFrete() {
		return this.idOperacaoFrete;
	}

	public void setIdOperacaoFrete(long idOperacaoFrete) {
		this.idOperacaoFrete = idOperacaoFrete;
	}

	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getValorMaximo() {
		return this.valorMaximo;
	}

	public void setValorMaximo(BigDecimal valorMaximo) {
		this.valorMaximo = valorMaximo;
	}

	public BigDecimal getValorMinimo() {
		return this.valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	public BigDecimal getPercentualBaseCalculo() {
		return this.percentualBaseCalculo;
	}

	public void setPercentualBaseCalculo(BigDecimal percentualBaseCalculo) {
		this.percentualBaseCalculo = percentualBaseCalculo;
	}

	public BigDecimal getKmInicial() {
		return this.kmInicial;
	}

	public void setKmInicial(BigDecimal kmInicial) {
		this.kmInicial = kmInicial;
	}

	public BigDecimal getKmFinal() {
		return this.kmFinal;
	}

	public void setKmFinal(BigDecimal kmFinal) {
		this.kmFinal = kmFinal;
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

	public Frete getFrete() {
		return this.frete;
	}

	public void setFrete(Frete frete) {
		this.frete = frete;
	}

	public Operacao getOperacao() {
		return this.operacao;
	}

	public void setOperacao(Operacao operacao) {
		this.operacao = operacao;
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
