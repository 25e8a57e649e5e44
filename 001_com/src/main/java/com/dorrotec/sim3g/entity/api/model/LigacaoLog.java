/*
 * Stores one logged call interval as an Envers-audited entity. It holds a byte flag idnEmLigacao,
 * a start and an end, and links to a Chamado, a Usuario and a Parceiro. The start and the end are
 * each split into a Date and a time String. Key access through IPrimaryKey is delegated to the
 * idLigacaoLog accessors by getPK/setPK.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class LigacaoLog implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idLigacaoLog;

	/**
	 * Set independently of the start and end fields. Nothing here ties its value to whether
	 * dataFim or horaFim are still null.
	 */
	private byte idnEmLigacao;

	private String horaInicio;

	private Date dataInicio;

	/**
	 * The end is split across horaFim and dataFim, which have separate setters. Both stay null
	 * until a caller sets them, so an open interval shows as null in each.
	 */
	private String horaFim;

	private Date dataFim;

	private Chamado chamado;

	private Usuario usuario;

	private Parceiro parceiro;

	private long wsVersao;

	public long getPK() {
		return getIdLigacaoLog();
	}

	public void setPK(long idLigacaoLog) {
		this.setIdLigacaoLog(idLigacaoLog);
	}

	public long getIdLigacaoLog() {
		return this.idLigacaoLog;
	}

	public void setIdLigacaoLog(long idLigacaoLog) {
		this.idLigacaoLog = idLigacaoLog;
	}

	public byte getIdnEmLigacao() {
		return this.idnEmLigacao;
	}

	public void setIdnEmLigacao(byte idnEmLigacao) {
		this.idnEmLigacao = idnEmLigacao;
	}

	public String getHoraInicio() {
		return this.horaInicio;
	}

	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}

	public Date getDataInicio() {
		return this.dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public String getHoraFim() {
		return this.horaFim;
	}

	public void setHoraFim(String horaFim) {
		this.horaFim = horaFim;
	}

	public Date getDataFim() {
		return this.dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public Chamado getChamado() {
		return this.chamado;
	}

	public void setChamado(Chamado chamado) {
		this.chamado = chamado;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
