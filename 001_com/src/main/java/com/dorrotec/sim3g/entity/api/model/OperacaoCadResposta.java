/*
 * Records one answer tied to an OperacaoCadastro and to an OperacaoCadOpcoes option, with Usuario,
 * Parceiro, Local and ContatoPessoa references, a Date, a description and string and byte fields.
 * The option and the OperacaoCadastro are stored as separate references, and nothing here checks
 * that the option's own OperacaoCadastro matches the one held here. Each accessor reads or assigns
 * one field directly. @Audited brings the entity under Hibernate Envers auditing, and getPK and
 * setPK share the idOperacaoCadResposta field with its own getter and setter.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class OperacaoCadResposta implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idOperacaoCadResposta;
	private OperacaoCadOpcoes operacaoCadOpcoes;
	private OperacaoCadastro operacaoCadastro;
	private Usuario usuario;
	private Parceiro parceiro;
	private Local local;
	private ContatoPessoa contatoPessoa;
	/**
	 * The setter assigns the caller's Date reference, so changing that Date object afterwards also
	 * changes this answer's dataResposta.
	 */
	private Date dataResposta;
	private String sglAmbienteResposta;
	private String descricao;
	/**
	 * Starts at 0 for each new instance.
	 */
	private byte idnExportadoErp = 0;
	private String codigoERP;
	private long wsVersao;

	public long getIdOperacaoCadResposta() {
		return idOperacaoCadResposta;
	}
	public void setIdOperacaoCadResposta(final long idOperacaoCadResposta) {
		this.idOperacaoCadResposta = idOperacaoCadResposta;
	}
	public OperacaoCadOpcoes getOperacaoCadOpcoes() {
		return operacaoCadOpcoes;
	}
	public void setOperacaoCadOpcoes(final OperacaoCadOpcoes operacaoCadOpcoes) {
		this.operacaoCadOpcoes = operacaoCadOpcoes;
	}
	public OperacaoCadastro getOperacaoCadastro() {
		return operacaoCadastro;
	}
	public void setOperacaoCadastro(final OperacaoCadastro operacaoCadastro) {
		this.operacaoCadastro = operacaoCadastro;
	}
	public Usuario getUsuario() {
		return usuario;
	}
	public void setUsuario(final Usuario usuario) {
		this.usuario = usuario;
	}
	public Parceiro getParceiro() {
		return parceiro;
	}
	public void setParceiro(final Parceiro parceiro) {
		this.parceiro = parceiro;
	}
	public Local getLocal() {
		return local;
	}
	public void setLocal(final Local local) {
		this.local = local;
	}
	public ContatoPessoa getContatoPessoa() {
		return contatoPessoa;
	}
	public void setContatoPessoa(final ContatoPessoa contatoPessoa) {
		this.contatoPessoa = contatoPessoa;
	}
	public Date getDataResposta() {
		return dataResposta;
	}
	public void setDataResposta(final Date dataResposta) {
		this.dataResposta = dataResposta;
	}
	public String getSglAmbienteResposta() {
		return sglAmbienteResposta;
	}
	public void setSglAmbienteResposta(final String sglAmbienteResposta) {
		this.sglAmbienteResposta = sglAmbienteResposta;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}
	public byte getIdnExportadoErp() {
		return idnExportadoErp;
	}
	public void setIdnExportadoErp(final byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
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
	/**
	 * Reads the same field as getIdOperacaoCadResposta, so after setPK(7) both return 7, and both
	 * return 0 before any key is set.
	 */
	@Override
	public long getPK() {
		return this.idOperacaoCadResposta;
	}
	@Override
	public void setPK(final long pkValue) {
		this.idOperacaoCadResposta = pkValue;

	}
}
