/*
 * Persisted, Envers-audited record that ties one ConfigDadoPessoal to one PerfilAcesso. Each pair
 * is stored as its own row with its own key and ERP code, and getPK/setPK read and write that key.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class DadoPessoalPerfilAcesso implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Identificador da tabela
	 */
	private long idDadoPessoalPerfilAcesso;

	/**
	 * Referência a Configuração de acesso do dado pessoal
	 */
	private ConfigDadoPessoal configDadoPessoal;

	/**
	 * Perfil de Acesso do Usuário
	 */
	private PerfilAcesso perfilAcesso;

	/**
	 * Identificador do registro no ERP
	 */
	private String codigoERP;

	/**
	 * Versão WS
	 */
	private long wsVersao;
	
	/**
	 * Explicit no-argument constructor that does nothing beyond Object's and leaves every field at
	 * its default.
	 */
	public DadoPessoalPerfilAcesso() {
		super();
	}

	public long getPK() {
		return idDadoPessoalPerfilAcesso;
	}
	
	/**
	 * Writes the field directly instead of calling setIdDadoPessoalPerfilAcesso, so an override of
	 * that setter is bypassed when generic IPrimaryKey code assigns the key.
	 */
	public void setPK(long idDadoPessoalPerfilAcesso) {
		this.idDadoPessoalPerfilAcesso = idDadoPessoalPerfilAcesso;
	}
	
	/**
	 * Returns the same field as getPK, so the two agree unless a subclass overrides one of them.
	 */
	public long getIdDadoPessoalPerfilAcesso() {
		return idDadoPessoalPerfilAcesso;
	}
	
	public void setIdDadoPessoalPerfilAcesso(long idDadoPessoalPerfilAcesso) {
		this.idDadoPessoalPerfilAcesso = idDadoPessoalPerfilAcesso;
	}
	
	public PerfilAcesso getPerfilAcesso() {
		return perfilAcesso;
	}
	
	public void setPerfilAcesso(PerfilAcesso perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
	}
	
	public ConfigDadoPessoal getConfigDadoPessoal() {
		return configDadoPessoal;
	}
	
	public void setConfigDadoPessoal(ConfigDadoPessoal configDadoPessoal) {
		this.configDadoPessoal = configDadoPessoal;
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
