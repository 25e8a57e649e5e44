/*
 * Holds one OpcaoCampoTipo entry as a bean audited by Envers, with a long key, a descricao, an
 * observacao, a sglOpcaoCampoTipo, a codigoERP and a wsVersao. It implements IDescricao through
 * getDescricao and IPrimaryKey through getPK/setPK. The key methods delegate to the named id
 * accessors, so both paths share idOpcaoCampoTipo.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class OpcaoCampoTipo implements IPrimaryKey, IDescricao{

	private static final long serialVersionUID = 1L;
	private String codigoERP;
	private String descricao;
	private long idOpcaoCampoTipo;
	private String observacao;
	/**
	 * Kept as a free String; nothing here limits its length or checks it for uniqueness against
	 * other entries.
	 */
	private String sglOpcaoCampoTipo;
	private long wsVersao;

	public long getPK() {
		return this.getIdOpcaoCampoTipo();
	}

	public void setPK(long pkValue) {
		this.setIdOpcaoCampoTipo(pkValue);

	}


	public long getIdOpcaoCampoTipo() {
		return this.idOpcaoCampoTipo;
	}


	public void setIdOpcaoCampoTipo(long idOpcaoCampoTipo) {
		this.idOpcaoCampoTipo = idOpcaoCampoTipo;
	}


	/**
	 * Satisfies IDescricao by returning the stored text unchanged, or null if it was never set.
	 */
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


	public String getSglOpcaoCampoTipo() {
		return this.sglOpcaoCampoTipo;
	}


	public void setSglOpcaoCampoTipo(String sglOpcaoCampoTipo) {
		this.sglOpcaoCampoTipo = sglOpcaoCampoTipo;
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
