/*
 * Holds one audited note on a Parceiro, recorded by a Usuario at a Local, with an importance
 * level, a situation type, a title, an observation and a creation date with a separate time
 * string. The class only stores fields. getPK/setPK forward to the id accessors, and Envers
 * records every persisted change.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class ParceiroAnotacao implements IPrimaryKey {

	/**
	 * Changing this value breaks reading of previously serialized instances.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The primitive id defaults to 0 on a new instance.
	 */
	private long idParceiroAnotacao;

	private Parceiro parceiro;

	private Local local;

	private Usuario usuario;

	/**
	 * The importance and situation references may be null. No setter requires either one.
	 */
	private NivelImportancia nivelImportancia;

	/**
	 * The creation date and the time are separate. horaCadastro is free text and is not checked
	 * against dataCadastro.
	 */
	private Date dataCadastro;

	private String horaCadastro;

	/**
	 * The title and the observation are plain Strings, accepted with no length or null check.
	 */
	private String titulo;

	private String observacao;

	private TipoSituacaoAnotacao tipoSituacaoAnotacao;

	private String codigoERP;

	private long wsVersao;

	/**
	 * The call forwards to the named getter. setPK(8) makes getIdParceiroAnotacao() return 8.
	 */
	public long getPK() {
		return getIdParceiroAnotacao();
	}

	public void setPK(long idParceiroAnotacao) {
		this.setIdParceiroAnotacao(idParceiroAnotacao);
	}

	public long getIdParceiroAnotacao() {
		return this.idParceiroAnotacao;
	}

	public void setIdParceiroAnotacao(long idParceiroAnotacao) {
		this.idParceiroAnotacao = idParceiroAnotacao;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public NivelImportancia getNivelImportancia() {
		return this.nivelImportancia;
	}

	public void setNivelImportancia(NivelImportancia nivelImportancia) {
		this.nivelImportancia = nivelImportancia;
	}

	public Date getDataCadastro() {
		return this.dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public String getHoraCadastro() {
		return this.horaCadastro;
	}

	public void setHoraCadastro(String horaCadastro) {
		this.horaCadastro = horaCadastro;
	}

	public String getTitulo() {
		return this.titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public TipoSituacaoAnotacao getTipoSituacaoAnotacao() {
		return this.tipoSituacaoAnotacao;
	}

	public void setTipoSituacaoAnotacao(TipoSituacaoAnotacao tipoSituacaoAnotacao) {
		this.tipoSituacaoAnotacao = tipoSituacaoAnotacao;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * This value defaults to 0 and changes only through its setter.
	 */
	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
