/*
 * Stores an id, an active flag, a description, a code, an ERP code and wsVersao as an
 * Envers-audited bean. Only IPrimaryKey is implemented, so although getIdnAtivo and getDescricao
 * exist, code written against IIdnAtivo or IDescricao cannot take this type.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoPrincipioAtivo implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idTipoPrincipioAtivo;
	/**
	 * Stays at the byte default of 0 until setIdnAtivo is called.
	 */
	private byte idnAtivo;
	private String descricao;
	private String codigo;
	private String codigoERP;
	private long wsVersao;
	
	/**
	 * Implements IPrimaryKey by routing through the named id accessors, so a subclass overriding
	 * those changes the key seen by generic code.
	 */
	public long getPK() {
		return getIdTipoPrincipioAtivo();
	}
	
	public void setPK(long id) {
		setIdTipoPrincipioAtivo(id);
	}
	
	public long getIdTipoPrincipioAtivo() {
		return idTipoPrincipioAtivo;
	}

	public void setIdTipoPrincipioAtivo(long idTipoPrincipioAtivo) {
		this.idTipoPrincipioAtivo = idTipoPrincipioAtivo;
	}
	
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	/**
	 * Codigo do principio ativo
	 * 
	 * @return String sendo o codigo
	 */
	public String getCodigo() {
		return codigo;
	}
	
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	
	/**
	 * Codigo de integracao com o ERP
	 * 
	 * @return String sendo o codigo
	 */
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
