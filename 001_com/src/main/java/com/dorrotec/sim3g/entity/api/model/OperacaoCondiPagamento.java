/*
 * Links an Operacao to a CondicaoPagamento, with a BigDecimal value, a percentage base, a minimum
 * and a maximum, and a Date validity window. Each accessor reads or assigns one field directly,
 * with no range or date checks, so rules such as the minimum being below the maximum, or the start
 * coming before the end, must be kept by the code that fills the object. @Audited places the
 * entity under Hibernate Envers auditing. Its key is exposed both through getPK and setPK and
 * through the idOperacaoCondiPagamento accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class OperacaoCondiPagamento implements IPrimaryKey {
  private static final long serialVersionUID = 1L;

  private long idOperacaoCondiPagamento;
	private Operacao operacao;
	private CondicaoPagamento condicaoPagamento;
	private BigDecimal valor;
	private BigDecimal percentualBaseCalculo;
	/**
	 * valorMinimo and valorMaximo are stored independently, so a pair such as 50 and 10 is
	 * accepted as given.
	 */
	private BigDecimal valorMinimo;
	private BigDecimal valorMaximo;
	/**
	 * Both Date fields keep the reference the caller passes, so later changes to that Date object
	 * show here. Either field stays null until it is set.
	 */
	private Date dataInicioVigencia;
	private Date dataFimVigencia;
	private String codigoERP;
	private long wsVersao;

	/**
	 * Returns the same field as getIdOperacaoCondiPagamento, so a fresh instance returns 0 from
	 * both.
	 */
	@Override
    public long getPK() {
        return this.idOperacaoCondiPagamento;
    }
    @Override
    public void setPK(final long pkValue) {
        this.idOperacaoCondiPagamento = pkValue;
    }

	public Operacao getOperacao() {
		return operacao;
	}

	public void setOperacao(Operacao operacao) {
		this.operacao = operacao;
	}

	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getPercentualBaseCalculo() {
		return percentualBaseCalculo;
	}

	public void setPercentualBaseCalculo(BigDecimal percentualBaseCalculo) {
		this.percentualBaseCalculo = percentualBaseCalculo;
	}

	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	public BigDecimal getValorMaximo() {
		return valorMaximo;
	}

	public void setValorMaximo(BigDecimal valorMaximo) {
		this.valorMaximo = valorMaximo;
	}

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	public long getIdOperacaoCondiPagamento() {
		return idOperacaoCondiPagamento;
	}
	public void setIdOperacaoCondiPagamento(final long idOperacaoCondiPagamento) {
		this.idOperacaoCondiPagamento = idOperacaoCondiPagamento;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
