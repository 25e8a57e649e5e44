/*
 * Audited persistent record joining one CadastroPergResultado to one CadastroPergResposta, plus a
 * long idRegistroTabelaOrigem, an ERP code and wsVersao. It has no collections and no @NotAudited
 * members, so every field it holds is part of its Envers history.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class CadastroPergResulOpcao implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * This is a plain long, not an entity reference, so nothing here ties it to a table or checks
	 * that the row exists. If it is never set it reads 0, which looks the same as an explicit 0.
	 */
	private long idRegistroTabelaOrigem;

	private CadastroPergResultado cadastroPergResultado;

	private CadastroPergResposta cadastroPergResposta;

	private String codigoERP;

	private long wsVersao;

	private long idCadastroPergResulOpcao;

	public long getIdCadastroPergResulOpcao() {
		return idCadastroPergResulOpcao;
	}

	public void setIdCadastroPergResulOpcao(long idCadastroPergResulOpcao) {
		this.idCadastroPergResulOpcao = idCadastroPergResulOpcao;
	}

	public CadastroPergResposta getCadastroPergResposta() {
		return cadastroPergResposta;
	}

	public void setCadastroPergResposta(
			CadastroPergResposta cadastroPergResposta) {
		this.cadastroPergResposta = cadastroPergResposta;
	}

	public CadastroPergResultado getCadastroPergResultado() {
		return cadastroPergResultado;
	}

	public void setCadastroPergResultado(
			CadastroPergResultado cadastroPergResultado) {
		this.cadastroPergResultado = cadastroPergResultado;
	}

	public long getIdRegistroTabelaOrigem() {
		return idRegistroTabelaOrigem;
	}

	public void setIdRegistroTabelaOrigem(long idRegistroTabelaOrigem) {
		this.idRegistroTabelaOrigem = idRegistroTabelaOrigem;
	}	

	/**
	 * Delegates to the id accessors, so getPK and getIdCadastroPergResulOpcao always return the
	 * same value.
	 */
	public long getPK() {
		return this.getIdCadastroPergResulOpcao();
	}

	public void setPK(long pkValue) {	
		this.setIdCadastroPergResulOpcao(pkValue);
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
