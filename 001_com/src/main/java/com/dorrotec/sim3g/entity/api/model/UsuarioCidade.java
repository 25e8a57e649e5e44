/*
 * Links one Usuario to one Cidade under its own long key, with its own wsVersao and codigoERP, and
 * is audited by Envers.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class UsuarioCidade implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	
	private long idUsuarioCidade;
	
	private Usuario usuario;
	
	private Cidade cidade;
	
	private long wsVersao;
	
	private String codigoERP;
	
	/**
	 * Goes through getIdUsuarioCidade, so the IPrimaryKey key and the idUsuarioCidade property are
	 * the same value.
	 */
	public long getPK() {
		return this.getIdUsuarioCidade();
	}

	public void setPK( long pkValue ) {
		this.setIdUsuarioCidade( pkValue );
	}

	public long getIdUsuarioCidade() {
		return idUsuarioCidade;
	}

	public void setIdUsuarioCidade( long idUsuarioCidade ) {
		this.idUsuarioCidade = idUsuarioCidade;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario( Usuario usuario ) {
		this.usuario = usuario;
	}

	public Cidade getCidade() {
		return cidade;
	}

	public void setCidade( Cidade cidade ) {
		this.cidade = cidade;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao( long wsVersao ) {
		this.wsVersao = wsVersao;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP( String codigoERP ) {
		this.codigoERP = codigoERP;
	}
}
