/*
 * Audited bean with the same shape as WsDadoAcessoId, holding a nextId counter, a WsDvIdSequence
 * reference and wsVersao, keyed by idWsDvId through getPK and setPK.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WsDvId implements IPrimaryKey  {

	private static final long serialVersionUID = 1L;

	//==========================================================
	//			Atributos
	//==========================================================
	private long idWsDvId;
	/**
	 * WsDvIdSequence keeps a WsDvId field of its own; assigning here leaves that field unchanged,
	 * so callers link both ends.
	 */
	private WsDvIdSequence wsDvIdSequence;
	private long nextId;
	private long wsVersao;

	@Override
	public long getPK() {
		return this.getIdWsDvId();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdWsDvId(pkValue);
	}

	public long getIdWsDvId() {
		return idWsDvId;
	}
	public void setIdWsDvId(long idWsDvId) {
		this.idWsDvId = idWsDvId;
	}
	public long getNextId() {
		return nextId;
	}
	public void setNextId(long nextId) {
		this.nextId = nextId;
	}
	public WsDvIdSequence getWsDvIdSequence() {
		return wsDvIdSequence;
	}
	public void setWsDvIdSequence(WsDvIdSequence wsDvIdSequence) {
		this.wsDvIdSequence = wsDvIdSequence;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
}
