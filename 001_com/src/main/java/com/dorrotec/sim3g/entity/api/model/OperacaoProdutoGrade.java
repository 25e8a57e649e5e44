/*
 * Carries one record that ties an Operacao to a ProdutoGrade together with amounts, a percentage
 * and a date range. It is a plain bean whose accessors store and return fields unchanged. getPK
 * and setPK expose idOperacaoProdutoGrade under the IPrimaryKey contract, so generic key-based
 * code and the named accessors touch the same field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers records a revision of this entity's persisted properties on each committed
 * change.
 */
@Audited
public class OperacaoProdutoGrade implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Primitive long, so a new instance reports 0 here and from getPK until an id is set.
	 */
	private long                      idOperacaoProdutoGrade;
	private Operacao                  operacao;

	private ProdutoGrade              produtoGrade;	
	private BigDecimal                valor;
	private BigDecimal                percentualBaseCalculo;
	/**
	 * Setters store any BigDecimal, including null, with no check that valorMinimo is at most
	 * valorMaximo.
	 */
	private BigDecimal                valorMinimo;
	private BigDecimal                valorMaximo;	
	/**
	 * Dates are kept by reference, so mutating a Date after setting or getting it changes this
	 * entity's value.
	 */
	private Date                      dataInicioVigencia;
	private Date                      dataFimVigencia;
	
	private String codigoERP;

	private long wsVersao;	
	
	public long getIdOperacaoProdutoGrade() {
		return idOperacaoProdutoGrade;
	}
	public void setIdOperacaoProdutoGrade(long idOperacaoProdutoGrade) {
		this.idOperacaoProdutoGrade = idOperacaoProdutoGrade;
	}
	public Operacao getOperacao() {
		return operacao;
	}
	public void setOperacao(Operacao operacao) {
		this.operacao = operacao;
	}
	public ProdutoGrade getProdutoGrade() {
		return produtoGrade;
	}
	public void setProdutoGrade(ProdutoGrade produtoGrade) {
		this.produtoGrade = produtoGrade;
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
	
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	public long getPK() {
		return this.getIdOperacaoProdutoGrade();
	}

	/**
	 * Writes through setIdOperacaoProdutoGrade, so getPK then returns pkValue.
	 */
	public void setPK(long pkValue) {
		this.setIdOperacaoProdutoGrade(pkValue);		
	}
	
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}	
}
