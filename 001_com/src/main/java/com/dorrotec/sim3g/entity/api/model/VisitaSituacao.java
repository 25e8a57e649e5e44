/*
 * Audited lookup record for a visit status, with a long id, descricao, observacao, a
 * sglVisitaSituacao code, an ERP code and wsVersao. It satisfies IDescricao and IIdnAtivo by
 * returning its own descricao and idnAtivo fields, so code typed against those interfaces reads
 * these same values.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class VisitaSituacao implements IPrimaryKey, IDescricao, IIdnAtivo {
	
	private static final long serialVersionUID = 1L;
	private long idVisitaSituacao;
	/**
	 * Byte flag exposed through IIdnAtivo; a new instance reads 0 until setIdnAtivo is called.
	 */
	private byte idnAtivo;
	/**
	 * Explicitly starts at 0, which is also Java's default for a byte field; only setIdnSistema
	 * changes it.
	 */
	private byte idnSistema = 0;
	private String descricao;
	private String observacao;
	private String sglVisitaSituacao;
	private String codigoERP;
	private long wsVersao;
	
	/**
	 * Forwards to getIdVisitaSituacao, so the primary key and the named id are one field.
	 */
	public long getPK() {
		return getIdVisitaSituacao();
	}
	
	public void setPK(long valor) {
		setIdVisitaSituacao(valor);
	}
	
	public long getIdVisitaSituacao() {
		return idVisitaSituacao;
	}
	public void setIdVisitaSituacao(long idVisitaSituacao) {
		this.idVisitaSituacao = idVisitaSituacao;
	}
	@Override
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	
	public String getSglVisitaSituacao() {
		return sglVisitaSituacao;
	}
	public void setSglVisitaSituacao(String sglVisitaSituacao) {
		this.sglVisitaSituacao = sglVisitaSituacao;
	}
	@Override
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnSistema() {
		return idnSistema;
	}

	public void setIdnSistema(byte idnSistema) {
		this.idnSistema = idnSistema;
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
