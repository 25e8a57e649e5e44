/*
 * Carries one record that ties an Operacao to a Segmento with a valor, a valorMinimo and a
 * valorMaximo, as a plain bean audited by Hibernate Envers whose accessors store and return fields
 * unchanged. Unlike the two other Operacao link classes here, it has no percentage and no date
 * range.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class OperacaoSegmento implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Primitive long key, 0 on a new instance; getPK and setPK read and write it through its named
	 * accessors.
	 */
	private long        idOperacaoSegmento;
	private Operacao    operacao;
	private Segmento    segmento;
	private BigDecimal  valor;
	/**
	 * Nothing ties valorMinimo and valorMaximo to each other or to valor, and null is accepted for
	 * all three.
	 */
	private BigDecimal  valorMinimo;
	private BigDecimal  valorMaximo;
	private String codigoERP;

	private long wsVersao;	
	
	public long getIdOperacaoSegmento() {
		return idOperacaoSegmento;
	}
	public void setIdOperacaoSegmento(long idOperacaoSegmento) {
		this.idOperacaoSegmento = idOperacaoSegmento;
	}
	public Operacao getOperacao() {
		return operacao;
	}
	public void setOperacao(Operacao operacao) {
		this.operacao = operacao;
	}
	public Segmento getSegmento() {
		return segmento;
	}
	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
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
	public long getPK() {
		return this.getIdOperacaoSegmento();
	}

	public void setPK(long pkValue) {
		this.setIdOperacaoSegmento(pkValue);		
	}
}
