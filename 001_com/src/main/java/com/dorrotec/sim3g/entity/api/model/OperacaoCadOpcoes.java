/*
 * Holds one option row tied to an OperacaoCadastro, as a plain bean whose accessors each read or
 * assign a single field with no checks. @Audited puts the entity under Hibernate Envers auditing,
 * so changes to persisted instances are recorded as revisions. The key is reachable two ways,
 * through the id getter and setter and through IPrimaryKey's getPK and setPK, and both pairs use
 * the same field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class OperacaoCadOpcoes implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idOperacaoCadOpcoes;
	private OperacaoCadastro operacaoCadastro;
	private String nomeOpcao;
	/**
	 * A new instance starts with idnAtivo at 1 and the two byte fields below at 0, and keeps those
	 * values until a setter overwrites them.
	 */
	private byte idnAtivo = 1;
	private byte idnOpcaoPadrao = 0;
	private byte idnExportadoErp = 0;
	private long ordem;
	private String codigoERP;
	private long wsVersao;

	public long getIdOperacaoCadOpcoes() {
		return idOperacaoCadOpcoes;
	}
	public void setIdOperacaoCadOpcoes(final long idOperacaoCadOpcoes) {
		this.idOperacaoCadOpcoes = idOperacaoCadOpcoes;
	}
	public OperacaoCadastro getOperacaoCadastro() {
		return operacaoCadastro;
	}
	public void setOperacaoCadastro(final OperacaoCadastro operacaoCadastro) {
		this.operacaoCadastro = operacaoCadastro;
	}
	public String getNomeOpcao() {
		return nomeOpcao;
	}
	public void setNomeOpcao(final String nomeOpcao) {
		this.nomeOpcao = nomeOpcao;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	public byte getIdnOpcaoPadrao() {
		return idnOpcaoPadrao;
	}
	public void setIdnOpcaoPadrao(final byte idnOpcaoPadrao) {
		this.idnOpcaoPadrao = idnOpcaoPadrao;
	}
	public byte getIdnExportadoErp() {
		return idnExportadoErp;
	}
	public void setIdnExportadoErp(final byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}
	public long getOrdem() {
		return ordem;
	}
	public void setOrdem(final long ordem){
		this.ordem = ordem;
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
	 * Returns the same field as getIdOperacaoCadOpcoes, so setPK(42) makes both return 42; an
	 * instance whose key was never set returns 0 from both.
	 */
	@Override
	public long getPK() {
		return idOperacaoCadOpcoes;
	}
	@Override
	public void setPK(final long pkValue) {
		this.idOperacaoCadOpcoes = pkValue;
	}

}
