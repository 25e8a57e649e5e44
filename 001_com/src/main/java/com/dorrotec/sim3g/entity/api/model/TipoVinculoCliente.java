/*
 * Holds one kind of client link as a plain bean for Hibernate, and Envers keeps the revision
 * history of its changes. getPK and setPK route to idTipoVinculoCliente, so generic code that
 * works through IPrimaryKey reads and writes the same id as the named accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoVinculoCliente implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private String codigoERP;
	
	private String descricao;
	
	private long idTipoVinculoCliente;
	
	private String sglTipoVinculoCliente;
	
	private long wsVersao;
	
	/**
	 * A new instance starts with idnAtivo at 1 and keeps that value until setIdnAtivo changes it.
	 */
	private byte idnAtivo = 1;
	
	public long getIdTipoVinculoCliente() {
		return idTipoVinculoCliente;
	}
	
	public void setIdTipoVinculoCliente(long idTipoVinculoCliente) {
		this.idTipoVinculoCliente = idTipoVinculoCliente;
	}
		
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoVinculoCliente() {
		return sglTipoVinculoCliente;
	}

	public void setSglTipoVinculoCliente(String sglTipoVinculoCliente) {
		this.sglTipoVinculoCliente = sglTipoVinculoCliente;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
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
	
	@Override
	public long getPK() {
		return getIdTipoVinculoCliente();
	}
	
	@Override
	public void setPK(long pkValue) {
		setIdTipoVinculoCliente(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * This inner class only holds string constants. They are compile-time constants, so code can
	 * reach them as TipoVinculoCliente.SglTipoVinculoCliente.AGENTE without an outer instance.
	 * Nothing in this class checks that sglTipoVinculoCliente holds one of these values.
	 */
	public class SglTipoVinculoCliente {
		public static final String AGENTE = "AGENTE";
		public static final String SUPERVISOR = "SUPERVISOR";
		public static final String TECNICO = "TECNICO";
		public static final String USUARIO = "USUARIO";
	}
}
