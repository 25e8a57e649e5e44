/*
 * Stores one key as raw bytes with its own id and version, audited by Envers; LicencaClienteChave
 * and LicencaParceiroChave refer to it for their keys. getPK/setPK and the idLicencaChave
 * accessors share one field.
 */
package com.dorrotec.sim3g.entity.api.model.licenca;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * The persistent class for the LicencaChave database table.
 * 
 */
@Audited
public class LicencaChave implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private byte[] chave;

	private long idLicencaChave;

	private long wsVersao;

	public LicencaChave() {
	}

	public long getPK() {
		return this.idLicencaChave;
	}

	public void setPK(long idLicencaChave) {
		this.idLicencaChave = idLicencaChave;
	}

	public long getIdLicencaChave() {
		return this.idLicencaChave;
	}

	public void setIdLicencaChave(long idLicencaChave) {
		this.idLicencaChave = idLicencaChave;
	}

	public byte[] getChave() {
		return this.chave;
	}

	/**
	 * Keeps the array reference itself, so later writes to the caller's array change the stored
	 * key.
	 */
	public void setChave(byte[] chave) {
		this.chave = chave;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
