/*
 * Records one update event: a descricao, a dashboard name, a type code, a timestamp and a
 * Dashboard reference, plus codigoERP and wsVersao. It meets IDescricao through getDescricao, and
 * IPrimaryKey through getPK and setPK, which delegate to the idAtualizacao accessors. The fields
 * are declared between the methods, but Java field initialisation does not depend on where they
 * sit.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class Atualizacao implements IPrimaryKey,IDescricao {
	private static final long serialVersionUID = 1L;
	private long idAtualizacao;

	public long getIdAtualizacao() {
		return idAtualizacao;
	}

	public void setIdAtualizacao(long idAtualizacao) {
		this.idAtualizacao = idAtualizacao;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public String getNomeDashboard() {
		return nomeDashboard;
	}

	public void setNomeDashboard(String nomeDashboard) {
		this.nomeDashboard = nomeDashboard;
	}

	

	public String getSglTipoAtualizacao() {
		return sglTipoAtualizacao;
	}

	public void setSglTipoAtualizacao(String sglTipoAtualizacao) {
		this.sglTipoAtualizacao = sglTipoAtualizacao;
	}

	public Date getDataHora() {
		return dataHora;
	}

	public void setDataHora(Date dataHora) {
		this.dataHora = dataHora;
	}
	
	/**
	 * A non-static inner class that only holds type codes; its constants can be read as
	 * Atualizacao.SglTipoAtualizacao.NOVODASH without any instance. setSglTipoAtualizacao does not
	 * limit the field to these values.
	 */
	public class SglTipoAtualizacao {
		public static final String NOVODASH = "ND";
		public static final String NOVOVIEW = "NV";
		public static final String NOVOINDI = "NI";
	}

	private String descricao;
	/**
	 * Stored apart from dashboard; nothing here keeps this name in step with the linked Dashboard.
	 */
	private String  nomeDashboard;
	private String sglTipoAtualizacao;
	/**
	 * getDataHora returns this same Date object, so mutating it changes the entity.
	 */
	private Date dataHora;
	

	public Dashboard getDashboard() {
		return dashboard;
	}

	public void setDashboard(Dashboard dashboard) {
		this.dashboard = dashboard;
	}

    private Dashboard dashboard;
	
	
	public long getPK() {
		return getIdAtualizacao();
	}

	public void setPK(long pkValue) {
		setIdAtualizacao(pkValue);
	}	
	private String codigoERP;
	private long wsVersao;
	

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
