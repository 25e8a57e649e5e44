/*
 * Records one movement against a license: the date, the Licenca and Usuario involved, an ERP code,
 * a version, and five counts whose names match the seat-count fields of Licenca. It is an
 * Envers-audited bean whose accessors each touch one field. getPK/setPK and the idLicencaMovimento
 * accessors share one field.
 */
package com.dorrotec.sim3g.entity.api.model.licenca;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * The persistent class for the LicencaMovimento database table.
 * 
 */
@Audited
public class LicencaMovimento implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private String codigoERP;

	/**
	 * Stores the caller's Date instance, not a copy.
	 */
	private Date data;

	private long idLicencaMovimento;

	/**
	 * Plain Licenca reference, null until set; unlike LicencaHistorico, this class carries no
	 * ORMLite column mapping of its own.
	 */
	private Licenca licenca;

	/**
	 * The counts are primitive longs that default to 0, and nothing in this class derives them
	 * from, or applies them to, the linked Licenca.
	 */
	private long licencasExtras;

	private long licencasPadrao;

	private long licencasTeste;

	private long licencasTesteExtras;

	private long licencasWeb;

	private Usuario usuario;

	private long wsVersao;

	public LicencaMovimento() {
	}

	public long getPK() {
		return this.idLicencaMovimento;
	}

	public void setPK(long idLicencaMovimento) {
		this.idLicencaMovimento = idLicencaMovimento;
	}

	public long getIdLicencaMovimento() {
		return this.idLicencaMovimento;
	}

	public void setIdLicencaMovimento(long idLicencaMovimento) {
		this.idLicencaMovimento = idLicencaMovimento;
	}

	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public long getLicencasTeste() {
		return this.licencasTeste;
	}

	public void setLicencasTeste(long licencasTeste) {
		this.licencasTeste = licencasTeste;
	}

	public long getLicencasPadrao() {
		return this.licencasPadrao;
	}

	public void setLicencasPadrao(long licencasPadrao) {
		this.licencasPadrao = licencasPadrao;
	}

	public long getLicencasExtras() {
		return this.licencasExtras;
	}

	public void setLicencasExtras(long licencasExtras) {
		this.licencasExtras = licencasExtras;
	}

	public long getLicencasTesteExtras() {
		return this.licencasTesteExtras;
	}

	public void setLicencasTesteExtras(long licencasTesteExtras) {
		this.licencasTesteExtras = licencasTesteExtras;
	}

	public long getLicencasWeb() {
		return this.licencasWeb;
	}

	public void setLicencasWeb(long licencasWeb) {
		this.licencasWeb = licencasWeb;
	}

	public Licenca getLicenca() {
		return this.licenca;
	}

	public void setLicenca(Licenca licenca) {
		this.licenca = licenca;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
