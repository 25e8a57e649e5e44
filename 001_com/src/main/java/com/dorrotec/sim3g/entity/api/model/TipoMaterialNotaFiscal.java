/*
 * Mutable record audited by Hibernate Envers that holds an id, descricao, codigoERP,
 * sglTipoMaterialNF, an active flag and wsVersao. getPK, setPK, getIdTipoMaterialNotaFiscal and
 * setIdTipoMaterialNotaFiscal all read or write the same idTipoMaterialNotaFiscal field directly.
 * The two setIdnAtivo overloads let callers choose between a null-ignoring update and an
 * always-overwriting one.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoMaterialNotaFiscal implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idTipoMaterialNotaFiscal;
	private String descricao;
	/**
	 * Starts at 1, so new instances are active by default.
	 */
	private byte idnAtivo = 1;
	private String codigoERP;
	private String sglTipoMaterialNF;
	private long wsVersao;

	public long getPK() {
		return this.idTipoMaterialNotaFiscal;
	}

	public void setPK(long pkValue) {
		this.idTipoMaterialNotaFiscal = pkValue;
	}
	
	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String _descricao) {
		this.descricao = _descricao;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	/**
	 * Ignora valores nulos, mantendo o valor atual.
	 */
	public void setIdnAtivo(Byte _idnAtivo) {
		// For example, with idnAtivo at 1, setIdnAtivo((Byte) null) returns with idnAtivo still 1,
		// while setIdnAtivo(Byte.valueOf((byte) 0)) stores 0.
		if (null != _idnAtivo)
			this.idnAtivo = _idnAtivo.byteValue();
	}

	/**
	 * @return the codigoERP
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
	 * Selected for a primitive byte argument, so setIdnAtivo((byte) 0) always stores 0 and needs
	 * no null check.
	 */
	public void setIdnAtivo(byte _idnAtivo) {
		this.idnAtivo = _idnAtivo;
	}

	public long getIdTipoMaterialNotaFiscal() {
		return idTipoMaterialNotaFiscal;
	}

	public void setIdTipoMaterialNotaFiscal(long idTipoMaterialNotaFiscal) {
		this.idTipoMaterialNotaFiscal = idTipoMaterialNotaFiscal;
	}

	/**
	 * @return the sglTipoMaterialNF
	 */
	public String getSglTipoMaterialNF() {
		return sglTipoMaterialNF;
	}

	/**
	 * @param sglTipoMaterialNF the sglTipoMaterialNF to set
	 */
	public void setSglTipoMaterialNF(String sglTipoMaterialNF) {
		this.sglTipoMaterialNF = sglTipoMaterialNF;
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
	
}
