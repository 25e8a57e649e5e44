/*
 * Holds one campaign type: its id, code, description, active flag, ERP code and a long version
 * number, each reachable only through a plain getter and setter. No method does more than read or
 * write one field, so this class checks no ranges and accepts null strings. The key is kept in
 * idCampanha alone, and two method pairs reach it.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Define os tipos de campanha
 */
@Audited
public class Campanha implements IPrimaryKey, ICodigo, IDescricao, IIdnAtivo {
	private static final long serialVersionUID = 1L;
	private long idCampanha;
	private String codigo;
	private String descricao;
	/**
	 * Starts at 1 rather than the byte default 0, so a new instance carries 1 until setIdnAtivo is
	 * called.
	 */
	private byte idnAtivo = 1;
	private String codigoERP;
	private long wsVersao;
	
	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */
	public long getPK() {
		// Reads idCampanha directly, so it always returns the same value as getIdCampanha.
		return this.idCampanha;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	public void setPK(long pkValue) {
		// Writes the same field as setIdCampanha, so whichever of the two runs last sets the key.
		this.idCampanha = pkValue;
	}

	public long getIdCampanha() {
		return idCampanha;
	}

	public void setIdCampanha(long idCampanha) {
		this.idCampanha = idCampanha;
	}
	
	/**
	 * @see com.dorrotec.entity.api.ICodigo#getCodigo()
	 */
	public String getCodigo() {
		return codigo;
	}
	
	/**
	 * @see com.dorrotec.entity.api.ICodigo#setCodigo(java.lang.String)
	 */	
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	/**
	 * @see com.dorrotec.entity.api.IDescricao#getDescricao()
	 */
	@Override
	public String getDescricao() {
		return descricao;
	}

	/**
	 * @see com.dorrotec.entity.api.IDescricao#setDescricao(java.lang.String)
	 */	
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * @see com.dorrotec.entity.api.IIdnAtivo#getIdnAtivo()
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * @see com.dorrotec.entity.api.IIdnAtivo#setIdnAtivo(byte)
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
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
