package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers, so each persisted change to a region is kept as a revision.
 */
@Audited
public class Regiao implements IPrimaryKey, IDescricao, IIdnAtivo{

	private static final long	serialVersionUID	= 1L;
	private long				idRegiao;
	private String 				descricao;
	private String 				areaAbrangencia;
	private String 				codigo;
	/**
	 * New regions start at 1. The Byte setter relies on this default when it is given null.
	 */
	private byte 				idnAtivo				= 1;
	private String				codigoERP;
	private long				wsVersao;

	/**
	 * getPK and setPK use idRegiao directly, the same field as getIdRegiao and setIdRegiao.
	 */
	@Override
	public long getPK() {
		return idRegiao;
	}

	@Override
	public void setPK(long pkValue) {
		this.idRegiao=pkValue;
	}

	/**
	 * @return the idRegiao
	 */
	public long getIdRegiao() {
		return idRegiao;
	}

	/**
	 * @param idRegiao the idRegiao to set
	 */
	public void setIdRegiao(long idRegiao) {
		this.idRegiao = idRegiao;
	}

	/**
	 * @return the descricao
	 */
	@Override
	public String getDescricao() {
		return descricao;
	}
	/**
	 * @param descricao the descricao to set
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	/**
	 * @return the areaAbrangencia
	 */
	public String getAreaAbrangencia() {
		return areaAbrangencia;
	}
	/**
	 * @param areaAbrangencia the areaAbrangencia to set
	 */
	public void setAreaAbrangencia(String areaAbrangencia) {
		this.areaAbrangencia = areaAbrangencia;
	}

	/**
	 * @return the codigo
	 */
	public String getCodigo() {
		return codigo;
	}

	/**
	 * @param codigo the codigo to set
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	/**
	 * @return the idnAtivo
	 */
	@Override
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * @param idnAtivo the idnAtivo to set; null keeps the current value
	 */
	public void setIdnAtivo(Byte idnAtivo) {
		// Passing a null literal picks this overload, which leaves idnAtivo at its current value.
		if (idnAtivo != null) {
			this.idnAtivo = idnAtivo;
		}
	}

	/**
	 * @return the codigo ERP
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * @param codigoERP the codigoERP to set
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * This primitive overload always overwrites. A boxed Byte argument goes to the null-tolerant
	 * overload instead.
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
