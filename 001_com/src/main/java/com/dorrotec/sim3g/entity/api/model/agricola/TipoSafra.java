/*
 * Holds one audited record keyed by idTipoSafra, with a description, a codigoERP string, an active
 * flag and a wsVersao number. The Hibernate Envers @Audited annotation means changes to its
 * persisted properties are kept in revision history. Every field is reached through a plain getter
 * and setter. getPK and setPK are a second route to the same key field.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoSafra implements IPrimaryKey, IDescricao, IIdnAtivo  {
	
	private static final long serialVersionUID = 1L;

	private String codigoERP;
	private String descricao;
	private long idTipoSafra;
	private long wsVersao;
    
    /**
     * Set to 1 on every new instance. The other numeric fields start at 0 until a setter runs.
     */
    private byte idnAtivo = 1;

	public long getIdTipoSafra() {
		return idTipoSafra;
	}

	public void setIdTipoSafra(long idTipoSafra) {
		this.idTipoSafra = idTipoSafra;
	}

	@Override
   	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}


	/**
	 * @return the idnAtivo
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * @param idnAtivo the idnAtivo to set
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

	public long getPK() {
		return idTipoSafra;
	}

	/**
	 * Writes idTipoSafra directly, so setIdTipoSafra and setPK are interchangeable and the later
	 * call wins.
	 */
	public void setPK(long pkValue) {
		idTipoSafra = pkValue;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	
}
