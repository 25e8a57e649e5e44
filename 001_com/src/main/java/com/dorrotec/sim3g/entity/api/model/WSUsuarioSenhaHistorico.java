/*
 * Records one change of a Usuario's senha, with when it changed, a sglOrigem code, a version and
 * an ERP code, and Envers audits the record itself. Each change is a separate instance linked back
 * to its Usuario. A user's history is therefore the set of instances that point at that user.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class WSUsuarioSenhaHistorico implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idWSUsuarioSenhaHistorico;

	private Usuario usuario;

	private String senha;

	/**
	 * The moment of the change is split: the day is in this Date and the time is in horaAlteracao
	 * as a String. Callers must set both and compare them together.
	 */
	private Date dataAlteracao;

	private String horaAlteracao;

	private String sglOrigem;

	private long wsVersao;

	private String codigoERP;

	public long getPK() {
		return getIdWSUsuarioSenhaHistorico();
	}

	public void setPK(long idWSUsuarioSenhaHistorico) {
		this.setIdWSUsuarioSenhaHistorico(idWSUsuarioSenhaHistorico);
	}

	public long getIdWSUsuarioSenhaHistorico() {
		return this.idWSUsuarioSenhaHistorico;
	}

	public void setIdWSUsuarioSenhaHistorico(long idWSUsuarioSenhaHistorico) {
		this.idWSUsuarioSenhaHistorico = idWSUsuarioSenhaHistorico;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	/**
	 * Returns the value exactly as it was stored, since this class applies no transformation.
	 */
	public String getSenha() {
		return this.senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public Date getDataAlteracao() {
		return this.dataAlteracao;
	}

	public void setDataAlteracao(Date dataAlteracao) {
		this.dataAlteracao = dataAlteracao;
	}

	public String getHoraAlteracao() {
		return this.horaAlteracao;
	}

	public void setHoraAlteracao(String horaAlteracao) {
		this.horaAlteracao = horaAlteracao;
	}

	public String getSglOrigem() {
		return this.sglOrigem;
	}

	public void setSglOrigem(String sglOrigem) {
		this.sglOrigem = sglOrigem;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
}
