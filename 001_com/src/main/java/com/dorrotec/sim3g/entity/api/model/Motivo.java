/*
 * Holds one audited record with a descricao, an idnAtivo flag, an idnExportadoErp flag, a
 * codigoErp and a wsVersao, and implements IPrimaryKey, IDescricao and IIdnAtivo. getPK and setPK
 * delegate to getIdMotivo and setIdMotivo, so the key lives only in idMotivo. @Audited lets
 * Hibernate Envers track each persisted change.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class Motivo implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idMotivo;
	private String descricao;
	/**
	 * Has no initializer, so a new instance starts at 0, whereas MotivoCorteProduto starts at 1.
	 */
	private byte idnAtivo;
	/**
	 * Set explicitly to 0, which is the value a byte field gets anyway. setIdnExportadoErp accepts
	 * any byte.
	 */
	private byte idnExportadoErp = 0;
	/**
	 * Spelled codigoErp, so its accessors are getCodigoErp and setCodigoErp rather than the
	 * codigoERP form.
	 */
	private String codigoErp;
	private long wsVersao;

	@Override
	public long getPK() {
		return this.getIdMotivo();
	}

	@Override
	public void setPK(final long pkValue) {
		this.setIdMotivo(pkValue);
	}

	/**
	 * @return idMotivo
	 */
	public long getIdMotivo() {
		return this.idMotivo;
	}

	/**
	 * @param idMotivo
	 */
	public void setIdMotivo(final long idMotivo) {
		this.idMotivo = idMotivo;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;

	}

	/**
	 * @return idnAtivo
	 */
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	/**
	 * @param idnAtivo
	 */
	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	/**
	 * @return idnExportadoErp
	 */
	public byte getIdnExportadoErp() {
		return this.idnExportadoErp;
	}

	/**
	 * @param idnExportadoErp
	 */
	public void setIdnExportadoErp(final byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}

	/**
	 * @return codigoErp
	 */
	public String getCodigoErp() {
		return this.codigoErp;
	}

	/**
	 * @param codigoErp
	 */
	public void setCodigoErp(final String codigoErp) {
		this.codigoErp = codigoErp;
	}

	/**
	 * @return wsVersao
	 */
	public long getWsVersao() {
		return this.wsVersao;
	}

	/**
	 * @param wsVersao
	 */
	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
