/*
 * Holds one reference entry as an Envers-audited entity. It carries contact data (telefone, email,
 * responsavel), two notes, a TipoReferencia, an ordering number, and links to a Local and a
 * Parceiro. Implementing IPrimaryKey, IDescricao and IIdnAtivo lets generic code read its key,
 * description and idnAtivo flag through those interfaces. getPK/setPK forward to the
 * idLocalReferencia accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class LocalReferencia implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idLocalReferencia;

	/**
	 * Exposed through IIdnAtivo and 0 until set. The class imposes no other constraint on it.
	 */
	private byte idnAtivo;

	/**
	 * Spelled idnExportadoErp here, while other entities in this package use idnExportadoERP. Any
	 * code or mapping that refers to the property by name must use this casing.
	 */
	private byte idnExportadoErp;

	private String descricao;

	/**
	 * observacao and observacaoIntegracao are separate fields, and setting one leaves the other
	 * unchanged.
	 */
	private String observacao;

	private Local local;

	private Parceiro parceiro;

	private String observacaoIntegracao;

	/**
	 * telefone and email are stored as given, with no format check in this class.
	 */
	private String telefone;

	private String email;

	private TipoReferencia tipoReferencia;

	/**
	 * Defaults to 0. Nothing here makes it unique among references that share the same Local.
	 */
	private long ordem;

	private String responsavel;

	private String codigoERP;

	private long wsVersao;

	public long getPK() {
		return getIdLocalReferencia();
	}

	public void setPK(long idLocalReferencia) {
		this.setIdLocalReferencia(idLocalReferencia);
	}

	public long getIdLocalReferencia() {
		return this.idLocalReferencia;
	}

	public void setIdLocalReferencia(long idLocalReferencia) {
		this.idLocalReferencia = idLocalReferencia;
	}

	@Override
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnExportadoErp() {
		return this.idnExportadoErp;
	}

	public void setIdnExportadoErp(byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public String getObservacaoIntegracao() {
		return this.observacaoIntegracao;
	}

	public void setObservacaoIntegracao(String observacaoIntegracao) {
		this.observacaoIntegracao = observacaoIntegracao;
	}

	public String getTelefone() {
		return this.telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public TipoReferencia getTipoReferencia() {
		return this.tipoReferencia;
	}

	public void setTipoReferencia(TipoReferencia tipoReferencia) {
		this.tipoReferencia = tipoReferencia;
	}

	public long getOrdem() {
		return this.ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public String getResponsavel() {
		return this.responsavel;
	}

	public void setResponsavel(String responsavel) {
		this.responsavel = responsavel;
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
