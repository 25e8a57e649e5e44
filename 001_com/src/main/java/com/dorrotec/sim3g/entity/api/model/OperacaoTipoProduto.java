/*
 * Holds one audited record that ties an Operacao to two TipoProduto references, the main one and a
 * linked one, along with a validity period and value limits. The class is a plain holder with
 * getters and setters. getPK/setPK forward to the id accessors, and Envers records every persisted
 * change.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class OperacaoTipoProduto implements IPrimaryKey {

	/**
	 * Changing this value breaks compatibility with previously serialized instances.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This primitive id reads 0 until it is assigned.
	 */
	private long idOperacaoTipoProduto;

	private Operacao operacao;

	/**
	 * The two references have the same type but are separate fields. Nothing here stops them from
	 * pointing to the same TipoProduto, or requires the linked one to be set.
	 */
	private TipoProduto tipoProduto;

	private TipoProduto tipoProdutoVinculado;

	/**
	 * The dates are not checked against each other, and either may be null.
	 */
	private Date dataInicioVigencia;

	private Date dataFimVigencia;

	/**
	 * The three amounts are stored independently. The class does not enforce that valor lies
	 * between the minimum and the maximum.
	 */
	private BigDecimal valor;

	private BigDecimal valorMinimo;

	private BigDecimal valorMaximo;

	private String codigoERP;

	private long wsVersao;

	/**
	 * The call forwards to the named getter. setPK(5) makes getIdOperacaoTipoProduto() return 5.
	 */
	public long getPK() {
		return getIdOperacaoTipoProduto();
	}

	public void setPK(long idOperacaoTipoProduto) {
		this.setIdOperacaoTipoProduto(idOperacaoTipoProduto);
	}

	public long getIdOperacaoTipoProduto() {
		return this.idOperacaoTipoProduto;
	}

	public void setIdOperacaoTipoProduto(long idOperacaoTipoProduto) {
		this.idOperacaoTipoProduto = idOperacaoTipoProduto;
	}

	public Operacao getOperacao() {
		return this.operacao;
	}

	public void setOperacao(Operacao operacao) {
		this.operacao = operacao;
	}

	public TipoProduto getTipoProduto() {
		return this.tipoProduto;
	}

	public void setTipoProduto(TipoProduto tipoProduto) {
		this.tipoProduto = tipoProduto;
	}

	public TipoProduto getTipoProdutoVinculado() {
		return this.tipoProdutoVinculado;
	}

	public void setTipoProdutoVinculado(TipoProduto tipoProdutoVinculado) {
		this.tipoProdutoVinculado = tipoProdutoVinculado;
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

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * The field defaults to 0, and only setWsVersao changes it.
	 */
	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
