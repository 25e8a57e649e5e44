/*
 * Holds one audited pricing record that ties an Operacao to a NotaFiscalProduto, with a
 * description that is exposed through IDescricao. It keeps an amount with minimum and maximum, a
 * percentage base, a base value, a quantity range and a validity window. No method derives one
 * field from another, so a value and its base or percentage stay consistent only if callers keep
 * them so. getPK and setPK delegate to the named id accessors, so generic and specific code share
 * one id.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Envers records revisions of persisted changes, so field changes also shape the audit history.
 */
@Audited
public class OperacaoNFProduto implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive id; 0 until assigned.
	 */
	private long idOperacaoNFProduto;

	/**
	 * Dates are kept by reference, not copied; mutating a passed or returned Date changes this
	 * record.
	 */
	private Date dataInicioVigencia;

	private Date dataFimVigencia;

	private BigDecimal percentualBaseCalculo;

	private BigDecimal valorMinimo;

	private BigDecimal valorMaximo;

	private BigDecimal valor;

	/**
	 * Stored apart from percentualBaseCalculo; nothing here computes either from the other.
	 */
	private BigDecimal valorBaseCalculo;

	/**
	 * quantidadeMinima and quantidadeMaxima are accepted in any order and may be null; no range
	 * check is made.
	 */
	private BigDecimal quantidadeMinima;

	private BigDecimal quantidadeMaxima;

	private String codigo;

	private String descricao;

	private NotaFiscalProduto notaFiscalProduto;

	private Operacao operacao;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Delegates to getIdOperacaoNFProduto, so an override there also changes the generic key.
	 */
	public long getPK() {
		return getIdOperacaoNFProduto();
	}

	public void setPK(long idOperacaoNFProduto) {
		this.setIdOperacaoNFProduto(idOperacaoNFProduto);
	}

	public long getIdOperacaoNFProduto() {
		return this.idOperacaoNFProduto;
	}

	public void setIdOperacaoNFProduto(long idOperacaoNFProduto) {
		this.idOperacaoNFProduto = idOperacaoNFProduto;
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

	public BigDecimal getPercentualBaseCalculo() {
		return this.percentualBaseCalculo;
	}

	public void setPercentualBaseCalculo(BigDecimal percentualBaseCalculo) {
		this.percentualBaseCalculo = percentualBaseCalculo;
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

	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getValorBaseCalculo() {
		return this.valorBaseCalculo;
	}

	public void setValorBaseCalculo(BigDecimal valorBaseCalculo) {
		this.valorBaseCalculo = valorBaseCalculo;
	}

	public BigDecimal getQuantidadeMinima() {
		return this.quantidadeMinima;
	}

	public void setQuantidadeMinima(BigDecimal quantidadeMinima) {
		this.quantidadeMinima = quantidadeMinima;
	}

	public BigDecimal getQuantidadeMaxima() {
		return this.quantidadeMaxima;
	}

	public void setQuantidadeMaxima(BigDecimal quantidadeMaxima) {
		this.quantidadeMaxima = quantidadeMaxima;
	}

	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	/**
	 * Satisfies IDescricao by returning the stored text as is, null if never set.
	 */
	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public NotaFiscalProduto getNotaFiscalProduto() {
		return this.notaFiscalProduto;
	}

	public void setNotaFiscalProduto(NotaFiscalProduto notaFiscalProduto) {
		this.notaFiscalProduto = notaFiscalProduto;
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
