/*
 * Links one Local to a second Local held as banco, with an optional Parceiro, a default flag, an
 * ERP code and a version counter, as an Envers-audited bean. getPK and setPK route through the
 * idLocalBanco accessors, so both pairs share one key.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class LocalBanco implements IPrimaryKey, IIdnPadrao
{
	private static final long serialVersionUID = 1L;

	public long getPK( )
	{
		return getIdLocalBanco( );
	}

	public void setPK( long pkValue )
	{
		setIdLocalBanco( pkValue );
	}

	public long getIdLocalBanco( )
	{
		return idLocalBanco;
	}

	public void setIdLocalBanco( long idLocalBanco )
	{
		this.idLocalBanco = idLocalBanco;
	}

	public Local getLocal( )
	{
		return local;
	}

	/**
	 * Sets only this reference and updates no Local list field, so callers must keep the other
	 * side in step themselves.
	 */
	public void setLocal( Local local )
	{
		this.local = local;
	}

	public Local getBanco( )
	{
		return banco;
	}

	public void setBanco( Local banco )
	{
		this.banco = banco;
	}

	public Parceiro getParceiro( )
	{
		return parceiro;
	}

	public void setParceiro( Parceiro parceiro )
	{
		this.parceiro = parceiro;
	}

	public byte getIdnPadrao( )
	{
		return idnPadrao;
	}

	public void setIdnPadrao( byte idnPadrao )
	{
		this.idnPadrao = idnPadrao;
	}

	public String getCodigoERP( )
	{
		return codigoERP;
	}

	public void setCodigoERP( String codigoERP )
	{
		this.codigoERP = codigoERP;
	}


	private long idLocalBanco;
	private Local local;
	private Local banco;
	private Parceiro parceiro;
	/**
	 * Starts at 0 and accepts any byte.
	 */
	private byte idnPadrao = 0;
	private String codigoERP;
	private long wsVersao;

	public long getWsVersao( )
	{
		return wsVersao;
	}

	public void setWsVersao( long wsVersao )
	{
		this.wsVersao = wsVersao;
	}

}
