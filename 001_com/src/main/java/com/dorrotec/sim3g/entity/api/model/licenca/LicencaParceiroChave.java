/*
 * Ties a Parceiro to a public and a private LicencaChave and to the date they were generated, as
 * an Envers-audited bean. Each accessor touches one field. getPK/setPK go through the
 * idLicencaParceiroChave accessors, so both names address one id.
 */
package com.dorrotec.sim3g.entity.api.model.licenca;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * The persistent class for the LicencaParceiroChave database table.
 * 
 */
@Audited
public class LicencaParceiroChave implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	/**
	 * The two keys are separate LicencaChave references, and nothing here checks that both are set
	 * or that they belong together.
	 */
	private LicencaChave chavePrivada;

	private LicencaChave chavePublica;

	/**
	 * Holds the given Date reference; setting new keys does not change it.
	 */
	private Date dataGeracaoChaves;

	private long idLicencaParceiroChave;

	private Parceiro parceiro;

	private long wsVersao;

	public LicencaParceiroChave() {
	}

	public long getIdLicencaParceiroChave() {
		return this.idLicencaParceiroChave;
	}

	public void setIdLicencaParceiroChave(long idLicencaParceiroChave) {
		this.idLicencaParceiroChave = idLicencaParceiroChave;
	}

	public LicencaChave getChavePublica() {
		return this.chavePublica;
	}

	public void setChavePublica(LicencaChave chavePublica) {
		this.chavePublica = chavePublica;
	}

	public LicencaChave getChavePrivada() {
		return this.chavePrivada;
	}

	public void setChavePrivada(LicencaChave chavePrivada) {
		this.chavePrivada = chavePrivada;
	}

	public Date getDataGeracaoChaves() {
		return this.dataGeracaoChaves;
	}

	public void setDataGeracaoChaves(Date dataGeracaoChaves) {
		this.dataGeracaoChaves = dataGeracaoChaves;
	}

	public long getPK() {
		return this.getIdLicencaParceiroChave();
	}

	public void setPK(long pk) {
		this.setIdLicencaParceiroChave(pk);
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
