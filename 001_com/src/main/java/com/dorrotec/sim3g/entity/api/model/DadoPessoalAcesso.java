/*
 * Persisted, Envers-audited entry for one access made by a Usuario. It holds the date as a Date,
 * the time separately as a String, and an ERP code. DadoPessoalAcessoIds points back to this class
 * through its dadoPessoalAcesso field. dadoPessoalAcessoList is a raw List, and nothing in this
 * class checks its element type.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class DadoPessoalAcesso implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	/** Ids de Acesso */
	private List dadoPessoalAcessoList;
	
	/** Identificador */
	private long idDadoPessoalAcesso;
	
	/** Data de acesso */
	private Date dataAcesso;
	
	/** Hora de acesso */
	private String horaAcesso;
	
	/** Identificação no ERP */
	private String codigoERP;
	
	/** Usuário que realizou o acesso */
	private Usuario usuario;
	
	/** Versão WS */
	private long wsVersao;
	

	public long getIdDadoPessoalAcesso() {
		return idDadoPessoalAcesso;
	}

	public void setIdDadoPessoalAcesso(long idDadoPessoalAcesso) {
		this.idDadoPessoalAcesso = idDadoPessoalAcesso;
	}

	public long getPK() {
		return getIdDadoPessoalAcesso();
	}
	
	/**
	 * The parameter shares the field's name, but the value goes through setIdDadoPessoalAcesso, so
	 * getPK and getIdDadoPessoalAcesso return the same key.
	 */
	public void setPK(long idDadoPessoalAcesso) {
		setIdDadoPessoalAcesso(idDadoPessoalAcesso);
	}
	
	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Date getDataAcesso() {
		return dataAcesso;
	}

	public void setDataAcesso(Date dataAcesso) {
		this.dataAcesso = dataAcesso;
	}

	public String getHoraAcesso() {
		return horaAcesso;
	}

	/**
	 * Stored as free text with no format check here, so sorting or comparing times depends on the
	 * format callers write.
	 */
	public void setHoraAcesso(String horaAcesso) {
		this.horaAcesso = horaAcesso;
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

	public List getDadoPessoalAcessoList() {
		return dadoPessoalAcessoList;
	}

	public void setDadoPessoalAcessoList(List dadoPessoalAcessoList) {
		this.dadoPessoalAcessoList = dadoPessoalAcessoList;
	}

}
