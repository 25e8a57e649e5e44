/*
 * Describes a plan with a start and end date, active and finished flags, notes, creation and
 * update stamps with the users behind them, an Agendamento link and a table name held as text. The
 * class stores these values without checks: dataFim may precede dataInicio, and idnFinalizado may
 * be set while idnAtivo is 0. Envers audits its properties except planPermAcessoList, which
 * @NotAudited on the getter leaves out. getDescricao and getIdnAtivo override interface methods,
 * and getPK/setPK map to the id.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Planejamento implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idPlanejamento;

	private String descricao;

	/**
	 * Byte flag, 0 by default. getIdnAtivo overrides the IIdnAtivo method, so code working through
	 * that interface reads this field.
	 */
	private byte idnAtivo;

	private Date dataInicio;

	private Date dataFim;

	private String observacao;

	/**
	 * Independent of idnAtivo. Neither setter touches the other flag.
	 */
	private byte idnFinalizado;

	/**
	 * Neither stamp is set automatically here. Callers assign dataCadastro and dataAtualizacao,
	 * and their matching Usuario fields, themselves.
	 */
	private Date dataCadastro;

	private Date dataAtualizacao;

	/**
	 * A table name kept as plain text. This class does not validate it.
	 */
	private String nomeTabelaFato;

	private Usuario usuarioCadastro;

	private Usuario usuarioAtualizacao;

	private Agendamento agendamento;

	private List planPermAcessoList;

	private String codigoERP;

	/**
	 * Defaults to 0, and only its setter changes it.
	 */
	private long wsVersao;

	public long getPK() {
		return getIdPlanejamento();
	}

	public void setPK(long idPlanejamento) {
		this.setIdPlanejamento(idPlanejamento);
	}

	public long getIdPlanejamento() {
		return this.idPlanejamento;
	}

	public void setIdPlanejamento(long idPlanejamento) {
		this.idPlanejamento = idPlanejamento;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Override
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public Date getDataInicio() {
		return this.dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public Date getDataFim() {
		return this.dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public byte getIdnFinalizado() {
		return this.idnFinalizado;
	}

	public void setIdnFinalizado(byte idnFinalizado) {
		this.idnFinalizado = idnFinalizado;
	}

	public Date getDataCadastro() {
		return this.dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public Date getDataAtualizacao() {
		return this.dataAtualizacao;
	}

	public void setDataAtualizacao(Date dataAtualizacao) {
		this.dataAtualizacao = dataAtualizacao;
	}

	public String getNomeTabelaFato() {
		return this.nomeTabelaFato;
	}

	public void setNomeTabelaFato(String nomeTabelaFato) {
		this.nomeTabelaFato = nomeTabelaFato;
	}

	public Usuario getUsuarioCadastro() {
		return this.usuarioCadastro;
	}

	public void setUsuarioCadastro(Usuario usuarioCadastro) {
		this.usuarioCadastro = usuarioCadastro;
	}

	public Usuario getUsuarioAtualizacao() {
		return this.usuarioAtualizacao;
	}

	public void setUsuarioAtualizacao(Usuario usuarioAtualizacao) {
		this.usuarioAtualizacao = usuarioAtualizacao;
	}

	public Agendamento getAgendamento() {
		return this.agendamento;
	}

	public void setAgendamento(Agendamento agendamento) {
		this.agendamento = agendamento;
	}

	@NotAudited
	public List getPlanPermAcessoList() {
		return this.planPermAcessoList;
	}

	public void setPlanPermAcessoList(List planPermAcessoList) {
		this.planPermAcessoList = planPermAcessoList;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
