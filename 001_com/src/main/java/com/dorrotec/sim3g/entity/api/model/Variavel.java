/*
 * Holds one named variable whose value sits in typed slots, a String, a Date and a BigDecimal,
 * next to a tipoVariavel string, a sglModulo string, descricao, codigoERP, wsVersao and an
 * idnAtivo flag exposed through IIdnAtivo. Nothing here ties tipoVariavel to the slot in use, so a
 * reader must choose the slot itself. Hibernate Envers keeps its revision history.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class Variavel implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;
	
	private long idVariavel;
	private String descricao;
	private String nomeVariavel;
	/**
	 * valorVarchar, valorData and valorNumero are independent: setting one leaves the others as
	 * they were, so more than one may be non-null at once.
	 */
	private String valorVarchar;
	private String tipoVariavel;
	private Date valorData;
	private BigDecimal valorNumero;
	/**
	 * Starts at 1 rather than the byte default 0, so a new instance already reports 1 from
	 * getIdnAtivo before any setter runs.
	 */
	private byte idnAtivo = 1;
	private String sglModulo;
	private String codigoERP;
	private long wsVersao;

	@Override
	public long getPK() {
		return getIdVariavel();
	}

	@Override
	public void setPK(long pkValue) {
		setIdVariavel(pkValue);		
	}
	
	public long getIdVariavel() {
		return idVariavel;
	}

	public void setIdVariavel(long idVariavel) {
		this.idVariavel = idVariavel;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getNomeVariavel() {
		return nomeVariavel;
	}

	public void setNomeVariavel(String nomeVariavel) {
		this.nomeVariavel = nomeVariavel;
	}

	public String getValorVarchar() {
		return valorVarchar;
	}

	public String getTipoVariavel() {
		return tipoVariavel;
	}

	public void setTipoVariavel(String tipoVariavel) {
		this.tipoVariavel = tipoVariavel;
	}

	public void setValorVarchar(String valorVarchar) {
		this.valorVarchar = valorVarchar;
	}

	public Date getValorData() {
		return valorData;
	}

	public void setValorData(Date valorData) {
		this.valorData = valorData;
	}

	public BigDecimal getValorNumero() {
		return valorNumero;
	}

	public void setValorNumero(BigDecimal valorNumero) {
		this.valorNumero = valorNumero;
	}

	@Override
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getSglModulo() {
		return sglModulo;
	}

	public void setSglModulo(String sglModulo) {
		this.sglModulo = sglModulo;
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
}// end Variavel
