/*
 * Represents an activity: title, type, owning Usuario, optional Parceiro, Local and ContatoPessoa,
 * a situation, an importance flag, a start and an end each given as a Date plus separate hour
 * text, notes, an optional Pedido and a list of related user entries. Getters and setters only
 * read and write fields, and getPK/setPK forward to the id. Envers audits the entity, except for
 * the list, whose getter carries @NotAudited.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Atividade implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idAtividade;

	private String titulo;

	private TipoAtividade tipoAtividade;

	private Usuario usuario;

	private Parceiro parceiro;

	private Local local;

	private ContatoPessoa contatoPessoa;

	private TipoSituacaoAtividade tipoSituacaoAtividade;

	/**
	 * Byte flag, 0 on a new instance; the setter accepts any byte.
	 */
	private byte idnImportante;

	/**
	 * Day and hour are kept apart: the Date fields carry the day, while horaInicio and horaFim are
	 * free text with no format enforced here. Nothing checks that the end comes after the start.
	 */
	private Date dataInicio;

	private String horaInicio;

	private Date dataFim;

	private String horaFim;

	private String observacao;

	private Pedido pedido;

	/**
	 * Raw List, so element types are not checked at compile time; it is null until set and the
	 * getter returns the same list instance.
	 */
	private List atividadeUsuarioList;

	/**
	 * Spelled ERP here, so its accessors are getIdnExportadoERP and setIdnExportadoERP, unlike the
	 * Erp spelling in AbastecimentoProduto and Comissao.
	 */
	private byte idnExportadoERP;

	private String codigoERP;

	private long wsVersao;

	/**
	 * getPK and setPK forward to the id accessors; a new instance reports 0 until an id is
	 * assigned.
	 */
	public long getPK() {
		return getIdAtividade();
	}

	public void setPK(long idAtividade) {
		this.setIdAtividade(idAtividade);
	}

	public long getIdAtividade() {
		return this.idAtividade;
	}

	public void setIdAtividade(long idAtividade) {
		this.idAtividade = idAtividade;
	}

	public String getTitulo() {
		return this.titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public TipoAtividade getTipoAtividade() {
		return this.tipoAtividade;
	}

	public void setTipoAtividade(TipoAtividade tipoAtividade) {
		this.tipoAtividade = tipoAtividade;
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

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public ContatoPessoa getContatoPessoa() {
		return this.contatoPessoa;
	}

	public void setContatoPessoa(ContatoPessoa contatoPessoa) {
		this.contatoPessoa = contatoPessoa;
	}

	public TipoSituacaoAtividade getTipoSituacaoAtividade() {
		return this.tipoSituacaoAtividade;
	}

	public void setTipoSituacaoAtividade(TipoSituacaoAtividade tipoSituacaoAtividade) {
		this.tipoSituacaoAtividade = tipoSituacaoAtividade;
	}

	public byte getIdnImportante() {
		return this.idnImportante;
	}

	public void setIdnImportante(byte idnImportante) {
		this.idnImportante = idnImportante;
	}

	public Date getDataInicio() {
		return this.dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public String getHoraInicio() {
		return this.horaInicio;
	}

	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}

	public Date getDataFim() {
		return this.dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public String getHoraFim() {
		return this.horaFim;
	}

	public void setHoraFim(String horaFim) {
		this.horaFim = horaFim;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Pedido getPedido() {
		return this.pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	@NotAudited
	public List getAtividadeUsuarioList() {
		return this.atividadeUsuarioList;
	}

	public void setAtividadeUsuarioList(List atividadeUsuarioList) {
		this.atividadeUsuarioList = atividadeUsuarioList;
	}

	public byte getIdnExportadoERP() {
		return this.idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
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
