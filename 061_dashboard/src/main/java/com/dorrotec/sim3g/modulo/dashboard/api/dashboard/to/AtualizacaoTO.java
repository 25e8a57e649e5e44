/*
 * Describes a single update to a dashboard: the update id, the dashboard's id and name, a type
 * code, a description, a date-time and a version number. It can be filled through the
 * seven-argument constructor or the setters.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to;

import java.util.Date;

public class AtualizacaoTO {
	
	/**
	 * With the default constructor, the long fields start at 0 and the String and Date fields at
	 * null until set.
	 */
	private long idAtualizacao;
	private long idDashboard;
	private String descricao;
	private String nomeDashboard;
	/**
	 * Type code kept as a plain String; nothing in this class checks its value.
	 */
	private String sglTipoAtualizacao;
	/**
	 * The Date is stored by reference, so changing the caller's Date afterwards also changes this
	 * object.
	 */
	private Date dataHora;
	private long wsVersao;
	
	
	/**
	 * Contrutor default
	 */
	public AtualizacaoTO(){
		
	}
	
	
	/**
	 * Construtor com parametros
	 * 
	 */
	public AtualizacaoTO(long idAtualizacao, long idDashboard, String descricao, String nomeDashboard, String sglTipoAtualizacao, Date dataHora, long wsVersao){
		// Arguments are assigned in the same order they are declared, so swapping the two leading
		// longs or the three Strings at a call site compiles and silently mixes up the fields.
		this.idAtualizacao = idAtualizacao;
		this.idDashboard = idDashboard;
		this.descricao = descricao;
		this.nomeDashboard = nomeDashboard ;
		this.sglTipoAtualizacao = sglTipoAtualizacao; 
		this.dataHora = dataHora;
		this.wsVersao = wsVersao;
		 
	}


	public long getIdAtualizacao() {
		return idAtualizacao;
	}


	public void setIdAtualizacao(final long idAtualizacao) {
		this.idAtualizacao = idAtualizacao;
	}


	public long getIdDashboard() {
		return idDashboard;
	}


	public void setIdDashboard(final long idDashboard) {
		this.idDashboard = idDashboard;
	}


	public String getDescricao() {
		return descricao;
	}


	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}


	public String getNomeDashboard() {
		return nomeDashboard;
	}


	public void setNomeDashboard(final String nomeDashboard) {
		this.nomeDashboard = nomeDashboard;
	}


	public String getSglTipoAtualizacao() {
		return sglTipoAtualizacao;
	}


	public void setSglTipoAtualizacao(final String sglTipoAtualizacao) {
		this.sglTipoAtualizacao = sglTipoAtualizacao;
	}


	public Date getDataHora() {
		return dataHora;
	}


	public void setDataHora(final Date dataHora) {
		this.dataHora = dataHora;
	}


	public long getWsVersao() {
		return wsVersao;
	}


	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	

}
