/*
 * Stores an observation on a DescontoAprovacao: text, registration date and hour string, author
 * Usuario, TipoSituacaoAprovacao, ERP code and wsVersao, plus a reference to another observation
 * of its own type. Its fields and key handling match ObsAprovacaoDesconto in the same package. It
 * is marked @Deprecated, so the compiler warns wherever it is used. Hibernate Envers audits it,
 * and setPK goes through the named id setter.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
@Deprecated
public class ObservacaoAprovacaoDesconto implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idObservacaoAprovacaoDesconto;
	private String observacao;
	/**
	 * Day and hour of registration are separate fields, the hour kept as a String, so both are
	 * needed to order observations in time.
	 */
	private Date dataCadastro;
	private String horaCadastro;
	private DescontoAprovacao descontoAprovacao;
	private Usuario usuario;
	private TipoSituacaoAprovacao tipoSituacaoAprovacao;
	/**
	 * Null by default and may hold any instance, itself included. Code that follows it should stop
	 * on null and on an instance already seen.
	 */
	private ObservacaoAprovacaoDesconto observacaoAprovacaoDesconto;
	private String codigoERP;
	private long wsVersao;

	@Override
	public long getPK() {
	    return idObservacaoAprovacaoDesconto;
	}

	@Override
	public void setPK(long pk) {
	    // Delegates to setIdObservacaoAprovacaoDesconto, so the IPrimaryKey path and the named
	    // setter change the same field.
	    setIdObservacaoAprovacaoDesconto(pk);
	}

	public long getIdObservacaoAprovacaoDesconto() {
		return idObservacaoAprovacaoDesconto;
	}

	public void setIdObservacaoAprovacaoDesconto(long idObservacaoAprovacaoDesconto) {
		this.idObservacaoAprovacaoDesconto = idObservacaoAprovacaoDesconto;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public String getHoraCadastro() {
		return horaCadastro;
	}

	public void setHoraCadastro(String horaCadastro) {
		this.horaCadastro = horaCadastro;
	}

	public DescontoAprovacao getDescontoAprovacao() {
		return descontoAprovacao;
	}

	public void setDescontoAprovacao(DescontoAprovacao descontoAprovacao) {
		this.descontoAprovacao = descontoAprovacao;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		return tipoSituacaoAprovacao;
	}

	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao) {
		this.tipoSituacaoAprovacao = tipoSituacaoAprovacao;
	}

	public ObservacaoAprovacaoDesconto getObservacaoAprovacaoDesconto() {
		return observacaoAprovacaoDesconto;
	}

	public void setObservacaoAprovacaoDesconto(ObservacaoAprovacaoDesconto observacaoAprovacaoDesconto) {
		this.observacaoAprovacaoDesconto = observacaoAprovacaoDesconto;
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
