/*
 * Audited record keyed by idTipoSituacaoSemente, holding a description, a codigoERP,
 * sglTipoSituacaoSemente, an active flag that starts at 1 and a wsVersao number, all through plain
 * accessors. getPK and setPK read and write the id field directly. The nested class
 * SglSituacaoAreaSemente holds two String constants, "a" and "b". It is an inner (non-static)
 * class, but its fields are compile-time constants, so
 * TipoSituacaoSemente.SglSituacaoAreaSemente.a can be read without an instance.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoSituacaoSemente implements IPrimaryKey, IIdnAtivo, IDescricao {
	
	private static final long serialVersionUID = 1L;
	private String codigoERP;
	private String descricao;
	private long idTipoSituacaoSemente;
    private String sglTipoSituacaoSemente;
    private long wsVersao;

    /**
     * Starts at 1 for every new instance. The setter accepts any byte.
     */
    private byte idnAtivo = 1;

	public long getPK() {
		return idTipoSituacaoSemente;
	}

	/**
	 * Same field as setIdTipoSituacaoSemente; whichever setter is called last decides the key.
	 */
	public void setPK(long pkValue) {
		idTipoSituacaoSemente = pkValue;
	}

	public long getIdTipoSituacaoSemente() {
		return idTipoSituacaoSemente;
	}

	public void setIdTipoSituacaoSemente(long idTipoSituacaoSemente) {
		this.idTipoSituacaoSemente = idTipoSituacaoSemente;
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

	@Override
   	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoSituacaoSemente() {
		return sglTipoSituacaoSemente;
	}

	public void setSglTipoSituacaoSemente(
			String sglTipoSituacaoSemente) {
		// The value is kept exactly as given. Null and empty strings are not rejected here.
		this.sglTipoSituacaoSemente = sglTipoSituacaoSemente;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Contantes para o namespace SglSituacaoAreaSemente.
	 *
	 */
	public class SglSituacaoAreaSemente {
		
		/**
		 * Situacao a.
		 */
		public static final String a = "a";
		
		/**
		 * Situacao b.
		 */
		public static final String b = "b";
	}
}
