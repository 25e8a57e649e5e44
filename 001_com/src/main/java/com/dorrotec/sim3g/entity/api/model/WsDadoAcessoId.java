/*
 * Audited bean pairing a nextId counter with a WsDadoAcessoSequence reference and a wsVersao;
 * getPK and setPK forward to idWsDadoAcessoId. Hibernate Envers records its revisions through
 * @Audited.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WsDadoAcessoId implements IPrimaryKey  {

	private static final long serialVersionUID = 1L;

	//==========================================================
	//			Atributos
	//==========================================================
	private long idWsDadoAcessoId;
	/**
	 * WsDadoAcessoSequence also holds a WsDadoAcessoId field; each setter changes only its own
	 * side, so linking the two objects takes two calls.
	 */
	private WsDadoAcessoSequence wsDadoAcessoSequence;
	private long nextId;
	private long wsVersao;

	@Override
	public long getPK() {
		return this.getIdWsDadoAcessoId();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdWsDadoAcessoId(pkValue);
	}

	public long getIdWsDadoAcessoId() {
		return idWsDadoAcessoId;
	}
	public void setIdWsDadoAcessoId(long idWsDadoAcessoId) {
		this.idWsDadoAcessoId = idWsDadoAcessoId;
	}
	public long getNextId() {
		return nextId;
	}
	public void setNextId(long nextId) {
		this.nextId = nextId;
	}
	public WsDadoAcessoSequence getWsDadoAcessoSequence() {
		return wsDadoAcessoSequence;
	}
	public void setWsDadoAcessoSequence(WsDadoAcessoSequence wsDadoAcessoSequence) {
		this.wsDadoAcessoSequence = wsDadoAcessoSequence;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
}
