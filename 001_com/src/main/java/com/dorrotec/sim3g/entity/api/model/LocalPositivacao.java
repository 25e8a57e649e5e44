/*
 * Audited entity holding four dates for one Local and an optional Parceiro: dataUltimoAtendimento,
 * dataUltimoPedido, dataUltimaNotaFiscal and dataPrimeiraCompra. It also carries a codigoERP and a
 * wsVersao. The class only stores the dates and never computes or compares them, so keeping them
 * current is up to the code that calls the setters. setPK and getPK forward to the
 * idLocalPositivacao accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class LocalPositivacao implements IPrimaryKey{
	
	private static final long serialVersionUID = 1L;

	private long idLocalPositivacao;
	private Local local;	
	/**
	 * Each Date may be null. The getters hand back the stored mutable object, so editing a
	 * returned Date alters the entity without any setter being called.
	 */
	private Date dataUltimoAtendimento;
	private Date dataUltimoPedido;
	private Date dataUltimaNotaFiscal;
	private Date dataPrimeiraCompra;
	private String codigoERP;
	/**
	 * A primitive long that starts at 0; nothing in this class increments it.
	 */
	private long wsVersao;
	private Parceiro parceiro;
		
	public long getIdLocalPositivacao() {
		return idLocalPositivacao;
	}

	public void setIdLocalPositivacao(long idLocalPositivacao) {
		this.idLocalPositivacao = idLocalPositivacao;
	}	
	
	public Date getDataUltimoAtendimento() {
		return dataUltimoAtendimento;
	}

	public void setDataUltimoAtendimento(Date dataUltimoAtendimento) {
		this.dataUltimoAtendimento = dataUltimoAtendimento;
	}

	public Date getDataUltimoPedido() {
		return dataUltimoPedido;
	}

	public void setDataUltimoPedido(Date dataUltimoPedido) {
		this.dataUltimoPedido = dataUltimoPedido;
	}

	public Date getDataUltimaNotaFiscal() {
		return dataUltimaNotaFiscal;
	}

	public void setDataUltimaNotaFiscal(Date dataUltimaNotaFiscal) {
		this.dataUltimaNotaFiscal = dataUltimaNotaFiscal;
	}

	public Date getDataPrimeiraCompra() {
		return dataPrimeiraCompra;
	}

	public void setDataPrimeiraCompra(Date dataPrimeiraCompra) {
		this.dataPrimeiraCompra = dataPrimeiraCompra;
	}

	public Local getLocal() {
		return local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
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

	@Override
	public void setPK(long id) {
		setIdLocalPositivacao(id);
		
	}

	@Override
	public long getPK() {
		return getIdLocalPositivacao();
	}

	

}
