/*
 * Holds one paving-type record: a description, active and default flags, an ERP code and a version
 * number, exposed to generic code through IPrimaryKey, IDescricao, IIdnAtivo and IIdnPadrao. Each
 * flag has two setters. The boxed Byte form ignores null, so a missing value keeps the current
 * one, while the primitive form always overwrites.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoPavimentacao implements IPrimaryKey, IDescricao, IIdnAtivo, IIdnPadrao {

	private static final long serialVersionUID = 1L;

	private long idTipoPavimentacao;
	private String descricao;
	private byte idnAtivo = 1;
	private String codigoERP;
	private byte idnPadrao = 0;
	private long wsVersao;

	
	public long getPK() {
		return getIdTipoPavimentacao();
	}
	
	public void setPK(long pkValue){
		setIdTipoPavimentacao(pkValue);
	}
	
	public long getIdTipoPavimentacao() {
		return idTipoPavimentacao;
	}

	public void setIdTipoPavimentacao(long idTipoPavimentacao) {
		this.idTipoPavimentacao = idTipoPavimentacao;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * Example: on a new instance, setIdnAtivo((Byte) null) leaves idnAtivo at its default of 1,
	 * while setIdnAtivo((Byte) 0) stores 0 after unboxing.
	 */
	public void setIdnAtivo(Byte idnAtivo) {
		if (idnAtivo != null) this.idnAtivo = idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	/**
	 * Follows the same null rule as the boxed setIdnAtivo, so a null argument keeps the default of
	 * 0.
	 */
	public void setIdnPadrao(Byte idnPadrao) {
		if (idnPadrao != null) this.idnPadrao = idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}


}
