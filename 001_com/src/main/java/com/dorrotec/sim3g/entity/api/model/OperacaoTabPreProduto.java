/*
 * Holds one audited pricing record that ties an Operacao to a TabelaPrecoProduto, optionally
 * scoped by a Segmento. It keeps an amount with minimum and maximum, a percentage base, a quantity
 * range, a code and a validity window. Setters store their arguments unchanged and getters return
 * the same references. Nothing here derives or validates values, so consistency between the
 * amount, its limits and the quantity range depends on callers. getPK and setPK delegate to the
 * named id accessors, so both paths share one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers records revisions of persisted changes to this entity, so altering a field also
 * changes the audit history.
 */
@Audited
public class OperacaoTabPreProduto implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive id; reads 0 until set and is never null.
	 */
	private long idOperacaoTabPreProduto;

	/**
	 * Dates are kept by reference, not copied, so mutating a Date passed to a setter or returned
	 * by a getter changes this record.
	 */
	private Date dataInicioVigencia;

	private Date dataFimVigencia;

	/**
	 * Stored as given; nothing in this class applies it to valor or checks its range.
	 */
	private BigDecimal percentualBaseCalculo;

	/**
	 * No ordering check against valorMaximo is made; null and reversed limits are accepted.
	 */
	private BigDecimal valorMinimo;

	private BigDecimal valorMaximo;

	private BigDecimal valor;

	private String codigo;

	/**
	 * The quantity range accepts any order and null, with no check here.
	 */
	private BigDecimal quantidadeMinima;

	private BigDecimal quantidadeMaxima;

	/**
	 * Held as an object reference, so changes made to the shared TabelaPrecoProduto instance are
	 * visible through this record.
	 */
	private TabelaPrecoProduto tabelaPrecoProduto;

	private Operacao operacao;

	private Segmento segmento;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Delegates to getIdOperacaoTabPreProduto, so an override there also changes the generic key.
	 */
	public long getPK() {
		return getIdOperacaoTabPreProduto();
	}

	public void setPK(long idOperacaoTabPreProduto) {
		this.setIdOperacaoTabPreProduto(idOperacaoTabPreProduto);
	}

	public long getIdOperacaoTabPreProduto() {
		return this.idOperacaoTabPreProduto;
	}

	public void setIdOperacaoTabPreProduto(long idOperacaoTabPreProduto) {
		this.idOperacaoTabPreProduto = idOperacaoTabPreProduto;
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

	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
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

	public TabelaPrecoProduto getTabelaPrecoProduto() {
		return this.tabelaPrecoProduto;
	}

	public void setTabelaPrecoProduto(TabelaPrecoProduto tabelaPrecoProduto) {
		this.tabelaPrecoProduto = tabelaPrecoProduto;
	}

	public Operacao getOperacao() {
		return this.operacao;
	}

	public void setOperacao(Operacao operacao) {
		this.operacao = operacao;
	}

	public Segmento getSegmento() {
		return this.segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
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
