/*
 * Persisted, Envers-audited child record of a DadoPessoalAcesso that names a target by an entidade
 * string and an idEntidade number. The target is held as plain values rather than an object
 * reference, so this class keeps no link to it. getPK/setPK map onto idDadoPessoalAcessoIds.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class DadoPessoalAcessoIds implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	/** Identificador */
	private long idDadoPessoalAcessoIds;
	
	/** Entidade */
	private String entidade;
	
	/** Identificador da entidade */
	private long idEntidade;
	
	/** Identificação no ERP */
	private String codigoERP;
	
	/** Referência a Classe Superior */
	private DadoPessoalAcesso dadoPessoalAcesso;
	
	/** Versão WS */
	private long wsVersao;

	public long getIdDadoPessoalAcessoIds() {
		return idDadoPessoalAcessoIds;
	}

	public void setIdDadoPessoalAcessoIds(long idDadoPessoalAcessoIds) {
		this.idDadoPessoalAcessoIds = idDadoPessoalAcessoIds;
	}

	public long getPK() {
		return getIdDadoPessoalAcessoIds();
	}
	
	/**
	 * Writes this record's own key through setIdDadoPessoalAcessoIds, not the key of the parent
	 * DadoPessoalAcesso.
	 */
	public void setPK(long idDadoPessoalAcesso) {
		setIdDadoPessoalAcessoIds(idDadoPessoalAcesso);
	}
	
	public String getEntidade() {
		return entidade;
	}

	public void setEntidade(String entidade) {
		this.entidade = entidade;
	}

	public long getIdEntidade() {
		return idEntidade;
	}

	/**
	 * A primitive that defaults to 0, so an unset target id cannot be told apart from a stored 0.
	 */
	public void setIdEntidade(long idEntidade) {
		this.idEntidade = idEntidade;
	}

	public DadoPessoalAcesso getDadoPessoalAcesso() {
		return dadoPessoalAcesso;
	}

	public void setDadoPessoalAcesso(DadoPessoalAcesso dadoPessoalAcesso) {
		this.dadoPessoalAcesso = dadoPessoalAcesso;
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
