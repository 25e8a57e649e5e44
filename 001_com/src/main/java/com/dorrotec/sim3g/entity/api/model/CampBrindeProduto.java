/*
 * Holds one audited record linking a CampanhaBrinde to a Produto and an Embalagem, together with
 * seven BigDecimal quantity fields, a grupoRegra value, an ERP code and a version number. Nothing
 * here computes or validates anything. Each getter returns exactly what its matching setter last
 * stored, and every object field stays null until it is set.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers records a revision whenever a persisted instance of this entity changes, so any
 * mapped field added later also becomes part of the audit history.
 */
@Audited
public class CampBrindeProduto implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private CampanhaBrinde campanhaBrinde;
	/**
	 * All seven quantity fields start as null, not zero, so arithmetic on them must guard against
	 * null. Compare them with compareTo, since BigDecimal.equals treats 5 and 5.00 as different
	 * values.
	 */
	private BigDecimal quantidade;
	private BigDecimal quantidadeDisponivel;
	private BigDecimal quantidadeMaxima;
	private BigDecimal quantidadeMaximaCliente;
	private BigDecimal quantidadeMaximaSupervisor;
	private BigDecimal quantidadeMaximaUsuario;
	private BigDecimal quantidadeMaximaMultiplos;
	/**
	 * Typed BigDecimal here but Long in CampBrindeRestricao, so matching the two needs a
	 * conversion. For example, BigDecimal 3 and Long 3 match only after longValue() or
	 * BigDecimal.valueOf.
	 */
	private BigDecimal grupoRegra;
	private Produto produto;
	private Embalagem embalagem;
	private String codigoERP;
	/**
	 * Primitive, so a new instance reads 0 here and the value can never be null.
	 */
	private long wsVersao;
	private long idCampBrindeProduto;

	/**
	 * Hibernate creates entities reflectively through a no-argument constructor, so this one must
	 * stay even if other constructors are added.
	 */
	public CampBrindeProduto() {

	}

	/**
	 * getPK and getIdCampBrindeProduto read the same field, and both setters write it, so a change
	 * made through either pair shows in the other. A fresh instance reports 0.
	 */
	@Override
	public long getPK() {
		return idCampBrindeProduto;
	}

	@Override
	public void setPK(long pkValue) {
		this.idCampBrindeProduto = pkValue;
	}

	public long getIdCampBrindeProduto() {
		return idCampBrindeProduto;
	}

	public void setIdCampBrindeProduto(long idCampBrindeProduto) {
		this.idCampBrindeProduto = idCampBrindeProduto;
	}

	public CampanhaBrinde getCampanhaBrinde() {
		return campanhaBrinde;
	}

	public void setCampanhaBrinde(CampanhaBrinde campanhaBrinde) {
		this.campanhaBrinde = campanhaBrinde;
	}

	public BigDecimal getQuantidadeDisponivel() {
		return quantidadeDisponivel;
	}

	public void setQuantidadeDisponivel(BigDecimal quantidadeDisponivel) {
		this.quantidadeDisponivel = quantidadeDisponivel;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public BigDecimal getGrupoRegra() {
		return grupoRegra;
	}

	public void setGrupoRegra(BigDecimal grupoRegra) {
		this.grupoRegra = grupoRegra;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public Embalagem getEmbalagem() {
		return embalagem;
	}

	public void setEmbalagem(Embalagem embalagem) {
		this.embalagem = embalagem;
	}

	public BigDecimal getQuantidadeMaxima() {
		return quantidadeMaxima;
	}

	public void setQuantidadeMaxima(BigDecimal quantidadeMaxima) {
		this.quantidadeMaxima = quantidadeMaxima;
	}

	public BigDecimal getQuantidadeMaximaCliente() {
		return quantidadeMaximaCliente;
	}

	public void setQuantidadeMaximaCliente(BigDecimal quantidadeMaximaCliente) {
		this.quantidadeMaximaCliente = quantidadeMaximaCliente;
	}

	public BigDecimal getQuantidadeMaximaUsuario() {
		return quantidadeMaximaUsuario;
	}

	public void setQuantidadeMaximaUsuario(BigDecimal quantidadeMaximaUsuario) {
		this.quantidadeMaximaUsuario = quantidadeMaximaUsuario;
	}

	public BigDecimal getQuantidadeMaximaSupervisor() {
		return quantidadeMaximaSupervisor;
	}

	public void setQuantidadeMaximaSupervisor(BigDecimal quantidadeMaximaSupervisor) {
		this.quantidadeMaximaSupervisor = quantidadeMaximaSupervisor;
	}

	public BigDecimal getQuantidadeMaximaMultiplos() {
		return quantidadeMaximaMultiplos;
	}

	public void setQuantidadeMaximaMultiplos(BigDecimal quantidadeMaximaMultiplos) {
		this.quantidadeMaximaMultiplos = quantidadeMaximaMultiplos;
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
