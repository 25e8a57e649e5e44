package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Join entity between a Demanda and a Usuario. It is Cloneable without a clone override, so
 * Object.clone gives a shallow copy that shares demanda and usuario and keeps the same id.
 */
@Audited
public class DemandaUsuario implements IPrimaryKey, Cloneable
{
	private static final long serialVersionUID = 1L;

	private long idDemandaUsuario;
	private String codigoERP;
	/**
	 * setDemanda does not add this row to Demanda.getDemandaUsuarioList. Both sides have to be set
	 * separately.
	 */
	private Demanda demanda;
	private Usuario usuario;
	private long wsVersao;
	
	/**
	 * This is the same value as idDemandaUsuario.
	 */
	@Override
	public long getPK() {
		return getIdDemandaUsuario();
	}

	@Override
	public void setPK(long pkValue) {
		setIdDemandaUsuario(pkValue);
	}
	
    public long getIdDemandaUsuario() {
    	return idDemandaUsuario;
    }
	
	public void setIdDemandaUsuario( long value ) {
		this.idDemandaUsuario = value;
	}
    
	public Demanda getDemanda() {
		return demanda;
	}
	
	public void setDemanda( Demanda value ) {
		this.demanda = value;
	}
	
	public Usuario getUsuario() {
		return usuario;
	}
	
	public void setUsuario( Usuario value ) {
		this.usuario = value;
	}

	/**
	 * Retorna o código ERP
	 * @return
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * Atribui o código ERP
	 * @param value
	 */
	public void setCodigoERP( String value ) {
		this.codigoERP = value;
	}

	/**
	 * Retorna a versão para o WS
	 * @return
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * Atribui a versão para o WS
	 * @param value
	 */
	public void setWsVersao( long value ) {
		this.wsVersao = value;
	}
}
