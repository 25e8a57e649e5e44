/*
 * Holds one audited record that ties an Operacao to a UnidadeFederativa and a Segmento, with
 * validity dates, a percentage, value and quantity limits, a code and a description. The class has
 * no behaviour beyond field access. getPK/setPK mirror the id accessors and getDescricao
 * implements IDescricao, so generic code and specific code see the same values. Envers versions
 * each persisted change.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class OperacaoUF implements IPrimaryKey, IDescricao {

	/**
	 * Keep this value fixed to stay compatible with instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * As a primitive, the id reads 0 on a fresh instance and can never be null.
	 */
	private long idOperacaoUF;

	/**
	 * The bounds are independent, so an end date before the start date is accepted here.
	 */
	private Date dataInicioVigencia;

	private Date dataFimVigencia;

	/**
	 * The percentage is stored as passed in, with no range check. Null and negative values are
	 * both kept unchanged.
	 */
	private BigDecimal percentualBaseCalculo;

	private BigDecimal valorMinimo;

	private BigDecimal valorMaximo;

	private BigDecimal valor;

	private String codigo;

	private String descricao;

	/**
	 * The quantity limits are not compared with each other, so a minimum above the maximum passes
	 * unchecked.
	 */
	private BigDecimal quantidadeMinima;

	private BigDecimal quantidadeMaxima;

	private UnidadeFederativa unidadeFederativa;

	/**
	 * The Segmento reference may be null. The class does not require it alongside the
	 * UnidadeFederativa.
	 */
	private Segmento segmento;

	private Operacao operacao;

	private String codigoERP;

	private long wsVersao;

	/**
	 * This delegates to getIdOperacaoUF. After setPK(3), getIdOperacaoUF() returns 3.
	 */
	public long getPK() {
		return getIdOperacaoUF();
	}

	public void setPK(long idOperacaoUF) {
		this.setIdOperacaoUF(idOperacaoUF);
	}

	public long getIdOperacaoUF() {
		return this.idOperacaoUF;
	}

	public void setIdOperacaoUF(long idOperacaoUF) {
		this.idOperacaoUF = idOperacaoUF;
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

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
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

	public UnidadeFederativa getUnidadeFederativa() {
		return this.unidadeFederativa;
	}

	public void setUnidadeFederativa(UnidadeFederativa unidadeFederativa) {
		this.unidadeFederativa = unidadeFederativa;
	}

	public Segmento getSegmento() {
		return this.segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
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

	/**
	 * The field defaults to 0 and is changed only through its setter.
	 */
	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
