/*
 * Stores one Hibernate Envers-audited record linking a ConfiguracaoEnvio to a Usuario, with a
 * send-type code string, an ERP code and a version number. getPK and setPK go through
 * getIdConfiguracaoEnvioEmail and setIdConfiguracaoEnvioEmail, so the IPrimaryKey view and the
 * named id are one value. A new instance has id 0 until one is set.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ConfiguracaoEnvioEmail implements IPrimaryKey {

	private static final long serialVersionUID = 5072107012448355399L;

	private long idConfiguracaoEnvioEmail;
	private ConfiguracaoEnvio configuracaoEnvio;
	private Usuario usuario;
	/**
	 * Held as a plain String, and nothing here limits which codes are accepted.
	 */
	private String sglTipoEnvio;
	private String codigoERP;
	private long wsVersao;
	
	public long getPK() {
		return this.getIdConfiguracaoEnvioEmail();
	}
	
	public void setPK(long pkValue) {
		this.setIdConfiguracaoEnvioEmail(pkValue);
	}

	public long getIdConfiguracaoEnvioEmail() {
		return idConfiguracaoEnvioEmail;
	}

	public void setIdConfiguracaoEnvioEmail(long idConfiguracaoEnvioEmail) {
		this.idConfiguracaoEnvioEmail = idConfiguracaoEnvioEmail;
	}

	public ConfiguracaoEnvio getConfiguracaoEnvio() {
		return configuracaoEnvio;
	}

	public void setConfiguracaoEnvio(ConfiguracaoEnvio configuracaoEnvio) {
		this.configuracaoEnvio = configuracaoEnvio;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public String getSglTipoEnvio() {
		return sglTipoEnvio;
	}

	public void setSglTipoEnvio(String sglTipoEnvio) {
		this.sglTipoEnvio = sglTipoEnvio;
	}

	public String getCodigoERP() {
		return codigoERP;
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
