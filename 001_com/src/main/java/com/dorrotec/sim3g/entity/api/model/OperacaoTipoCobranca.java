/*
 * Carries one record that ties an Operacao to a TipoCobranca, plus a Segmento reference, with
 * amounts, a percentage and a date range, as a plain bean audited by Hibernate Envers. Each
 * accessor stores or returns its field unchanged. getPK and setPK alias idOperacaoTipoCobranca for
 * code that works through IPrimaryKey.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class OperacaoTipoCobranca implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	/**
	 * Defaults to 0 until assigned, which is also what getPK returns for a new instance.
	 */
	private long                      idOperacaoTipoCobranca;
	/**
	 * References to other entities start as null and the setters accept null.
	 */
	private TipoCobranca              tipoCobranca;	
	private Operacao                  operacao;
	
	private BigDecimal                valor;
	/**
	 * Stored as given; this class never applies it to valor or to any other amount.
	 */
	private BigDecimal                percentualBaseCalculo;
	
	private BigDecimal                valorMinimo;
	private BigDecimal                valorMaximo;
	
	/**
	 * Both dates are held by reference and nothing checks that dataInicioVigencia precedes
	 * dataFimVigencia; a null end date stays null.
	 */
	private Date                      dataInicioVigencia;
	private Date                      dataFimVigencia;
    private Segmento                  segmento;
    private String                    codigoERP;
    
    /**
     * Plain long stored and returned as given; no method here changes it on its own.
     */
    private long wsVersao;
	
	public long getIdOperacaoTipoCobranca() {
		return idOperacaoTipoCobranca;
	}
	public void setIdOperacaoTipoCobranca(long idOperacaoTipoCobranca) {
		this.idOperacaoTipoCobranca = idOperacaoTipoCobranca;
	}
	public BigDecimal getPercentualBaseCalculo() {
		return percentualBaseCalculo;
	}
	public void setPercentualBaseCalculo(BigDecimal percentualBaseCalculo) {
		this.percentualBaseCalculo = percentualBaseCalculo;
	}
	public BigDecimal getValor() {
		return valor;
	}
	public void setValor(BigDecimal valor) {
		this.valor = valor;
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
	public Segmento getSegmento() {
		return segmento;
	}
	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}
	
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	public TipoCobranca getTipoCobranca() {
		return tipoCobranca;
	}
	public void setTipoCobranca(TipoCobranca tipoCobranca) {
		this.tipoCobranca = tipoCobranca;
	}
	public Operacao getOperacao() {
		return operacao;
	}
	public void setOperacao(Operacao operacao) {
		this.operacao = operacao;
	}
	
	public long getPK() {
		return this.getIdOperacaoTipoCobranca();
	}

	public void setPK(long pkValue) {
		this.setIdOperacaoTipoCobranca(pkValue);		
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
