/*
 * Audited record tied to one Parceiro that stores eight BigDecimal quantities, one for each of
 * soja, milho, sorgo and algodao in a verao and an inverno variant, together with the Usuario and
 * Date of the last update. The setters only store what they are given and nothing here fills in
 * the update user or date, so keeping those two in step with the quantities is up to the caller.
 * getPK and setPK route through the idWAgrParceiro accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class WAgrParceiro implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	private long	idWAgrParceiro;
	private Parceiro parceiro;
	private Usuario usuarioUltimaAtualizacao;
	/**
	 * java.util.Date is mutable and the getter hands out the stored reference, so altering the
	 * returned object changes this record's value.
	 */
	private Date dataUltimaAtualizacao;
	/**
	 * Each BigDecimal starts as null, not zero, so a crop value that was never set reads back as
	 * null and must be checked before any arithmetic.
	 */
	private BigDecimal sojaVerao;
	private BigDecimal sojaInverno;
	private BigDecimal milhoVerao;
	private BigDecimal milhoInverno;
	private BigDecimal sorgoVerao;
	private BigDecimal sorgoInverno;
	private BigDecimal algodaoVerao;
	private BigDecimal algodaoInverno;
	private String codigoERP;
	private long wsVersao;
	
	
	public long getIdWAgrParceiro() {
		return idWAgrParceiro;
	}
	public void setIdWAgrParceiro(long idWAgrParceiro) {
		this.idWAgrParceiro = idWAgrParceiro;
	}
	@Override
	public long getPK() {
		return getIdWAgrParceiro();
	}	
	
	@Override
	public void setPK(long valor) {
		// Goes through setIdWAgrParceiro, so a write through IPrimaryKey and a direct id update
		// use the same setter.
		this.setIdWAgrParceiro(valor);	
	}
	
	public Parceiro getParceiro() {
		return parceiro;
	}
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}
	public Usuario getUsuarioUltimaAtualizacao() {
		return usuarioUltimaAtualizacao;
	}
	public void setUsuarioUltimaAtualizacao(Usuario usuarioUltimaAtualizacao) {
		this.usuarioUltimaAtualizacao = usuarioUltimaAtualizacao;
	}
	public Date getDataUltimaAtualizacao() {
		return dataUltimaAtualizacao;
	}
	public void setDataUltimaAtualizacao(Date dataUltimaAtualizacao) {
		this.dataUltimaAtualizacao = dataUltimaAtualizacao;
	}
	public BigDecimal getSojaVerao() {
		return sojaVerao;
	}
	public void setSojaVerao(BigDecimal sojaVerao) {
		this.sojaVerao = sojaVerao;
	}
	public BigDecimal getSojaInverno() {
		return sojaInverno;
	}
	public void setSojaInverno(BigDecimal sojaInverno) {
		this.sojaInverno = sojaInverno;
	}
	public BigDecimal getMilhoVerao() {
		return milhoVerao;
	}
	public void setMilhoVerao(BigDecimal milhoVerao) {
		this.milhoVerao = milhoVerao;
	}
	public BigDecimal getMilhoInverno() {
		return milhoInverno;
	}
	public void setMilhoInverno(BigDecimal milhoInverno) {
		this.milhoInverno = milhoInverno;
	}
	public BigDecimal getSorgoVerao() {
		return sorgoVerao;
	}
	public void setSorgoVerao(BigDecimal sorgoVerao) {
		this.sorgoVerao = sorgoVerao;
	}
	public BigDecimal getSorgoInverno() {
		return sorgoInverno;
	}
	public void setSorgoInverno(BigDecimal sorgoInverno) {
		this.sorgoInverno = sorgoInverno;
	}
	public BigDecimal getAlgodaoVerao() {
		return algodaoVerao;
	}
	public void setAlgodaoVerao(BigDecimal algodaoVerao) {
		this.algodaoVerao = algodaoVerao;
	}
	public BigDecimal getAlgodaoInverno() {
		return algodaoInverno;
	}
	public void setAlgodaoInverno(BigDecimal algodaoInverno) {
		this.algodaoInverno = algodaoInverno;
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
