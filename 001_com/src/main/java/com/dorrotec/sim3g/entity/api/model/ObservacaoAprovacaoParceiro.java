/*
 * Holds one observacao record for a ParceiroAprovacao as a plain bean that Hibernate Envers
 * audits. It carries a long key, several text fields, a BigDecimal valor, links to Usuario and
 * TipoSituacaoAprovacao, and an optional link to another ObservacaoAprovacaoParceiro. Every setter
 * stores its argument as given with no check, so callers own any validation. The key can be
 * reached through getPK/setPK and through the named id accessors, and both paths touch the same
 * field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class ObservacaoAprovacaoParceiro implements IPrimaryKey{
	private static final long serialVersionUID = 1L;
	private String codigoERP;
	private Date dataCadastro;
	/**
	 * The time is kept as a String beside the Date in dataCadastro, and nothing in this class
	 * combines or validates the two.
	 */
	private String horaCadastro;
	/**
	 * Primitive key that stays 0 until set; getPK and setPK read and write this field directly
	 * rather than going through the named accessors.
	 */
	private long idObservacaoAprovacaoParceiro;
	private String observacao;
	/**
	 * Points at another instance of this same class, so records can form a parent chain; the
	 * setter accepts null.
	 */
	private ObservacaoAprovacaoParceiro observacaoAprovacaoParceiroSuperior;
	private String observacaoFinanceiraInterna;
	private ParceiroAprovacao parceiroAprovacao;
	private TipoSituacaoAprovacao tipoSituacaoAprovacao;
	private Usuario usuario;
	private BigDecimal valor;
	/**
	 * Carried unchanged with the record; only setWsVersao writes it, and it starts at 0.
	 */
	private long wsVersao;

	public long getPK() {
		return this.idObservacaoAprovacaoParceiro;
	}

	public void setPK(long pkValue) {
		this.idObservacaoAprovacaoParceiro = pkValue;

	}

	public long getIdObservacaoAprovacaoParceiro() {
		return this.idObservacaoAprovacaoParceiro;
	}


	public void setIdObservacaoAprovacaoParceiro(long idObservacaoAprovacaoParceiro) {
		this.idObservacaoAprovacaoParceiro = idObservacaoAprovacaoParceiro;
	}


	public String getObservacao() {
		return this.observacao;
	}


	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}


	public String getObservacaoFinanceiraInterna() {
		return this.observacaoFinanceiraInterna;
	}


	public void setObservacaoFinanceiraInterna(String observacaoFinanceiraInterna) {
		this.observacaoFinanceiraInterna = observacaoFinanceiraInterna;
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


	public ParceiroAprovacao getParceiroAprovacao() {
		return this.parceiroAprovacao;
	}


	public void setParceiroAprovacao(ParceiroAprovacao parceiroAprovacao) {
		this.parceiroAprovacao = parceiroAprovacao;
	}


	public Usuario getUsuario() {
		return this.usuario;
	}


	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}


	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		return this.tipoSituacaoAprovacao;
	}


	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao) {
		this.tipoSituacaoAprovacao = tipoSituacaoAprovacao;
	}


	public ObservacaoAprovacaoParceiro getObservacaoAprovacaoParceiroSuperior() {
		return this.observacaoAprovacaoParceiroSuperior;
	}


	public void setObservacaoAprovacaoParceiroSuperior(ObservacaoAprovacaoParceiro observacaoAprovacaoParceiroSuperior) {
		this.observacaoAprovacaoParceiroSuperior = observacaoAprovacaoParceiroSuperior;
	}


	public BigDecimal getValor() {
		return this.valor;
	}


	/**
	 * Stored as given, including null; the scale is whatever the caller's BigDecimal carries.
	 */
	public void setValor(BigDecimal valor) {
		this.valor = valor;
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
