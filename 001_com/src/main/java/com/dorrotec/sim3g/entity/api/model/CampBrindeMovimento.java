/*
 * Audited persistent record tying a CampBrindeRegra, a Parceiro, a Pedido and a CampBrindeProduto
 * to two BigDecimal amounts, valor and quantidadeBrindes, plus an ERP code and wsVersao.
 * getPK/setPK use idCampBrindeMovimento directly, the same field the id accessors use, so both
 * pairs always agree. All references and amounts are stored as given, with no checks.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class CampBrindeMovimento implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private CampBrindeRegra campBrindeRegra;
	private Parceiro parceiro;
	private Pedido pedido;
	/**
	 * Both BigDecimal fields start null, unlike the long fields, which start at 0. Readers must
	 * handle null before doing arithmetic. The setters store the caller's object as passed,
	 * keeping its scale.
	 */
	private BigDecimal valor;
	/**
	 * Held as BigDecimal rather than an integer type, so fractional quantities can be stored.
	 * Nothing here keeps the value non-negative.
	 */
	private BigDecimal quantidadeBrindes;
	private CampBrindeProduto campBrindeProduto;
	private String codigoERP;
	private long wsVersao;

	private long idCampBrindeMovimento;

	public long getIdCampBrindeMovimento() {
		return idCampBrindeMovimento;
	}

	public void setIdCampBrindeMovimento(long idCampBrindeMovimento) {
		this.idCampBrindeMovimento = idCampBrindeMovimento;
	}

	public CampBrindeRegra getCampBrindeRegra() {
		return campBrindeRegra;
	}

	public void setCampBrindeRegra(CampBrindeRegra campBrindeRegra) {
		this.campBrindeRegra = campBrindeRegra;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getQuantidadeBrindes() {
		return quantidadeBrindes;
	}

	public void setQuantidadeBrindes(BigDecimal quantidadeBrindes) {
		this.quantidadeBrindes = quantidadeBrindes;
	}

	public CampBrindeProduto getCampBrindeProduto() {
		return campBrindeProduto;
	}

	public void setCampBrindeProduto(CampBrindeProduto campBrindeProduto) {
		this.campBrindeProduto = campBrindeProduto;
	}

	public long getPK() {
		return this.idCampBrindeMovimento;
	}

	public void setPK(long pkValue) {
		this.idCampBrindeMovimento = pkValue;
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
