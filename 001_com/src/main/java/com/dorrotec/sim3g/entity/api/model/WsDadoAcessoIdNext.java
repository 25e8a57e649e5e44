/*
 * Audited bean with no references that holds three counters, nextDvId, nextSequenceIdRange and
 * nextSequenceId, plus wsVersao, under the key idWsDadoAcessoIdNext exposed through getPK and
 * setPK.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WsDadoAcessoIdNext implements IPrimaryKey  {

	private static final long serialVersionUID = 1L;

	//==========================================================
	//			Atributos
	//==========================================================
	private long idWsDadoAcessoIdNext;
	/**
	 * The counters are stored exactly as set: nothing here increments them, relates one to
	 * another, or guards against long overflow, so any allocation logic belongs to the caller.
	 */
	private long nextDvId;
	private long nextSequenceIdRange;
	private long nextSequenceId;
	private long wsVersao;

	@Override
	public long getPK() {
		return this.getIdWsDadoAcessoIdNext();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdWsDadoAcessoIdNext(pkValue);
	}
	
	public long getIdWsDadoAcessoIdNext() {
		return idWsDadoAcessoIdNext;
	}
	public void setIdWsDadoAcessoIdNext(long idWsDadoAcessoIdNext) {
		this.idWsDadoAcessoIdNext = idWsDadoAcessoIdNext;
	}
	public long getNextDvId() {
		return nextDvId;
	}
	public void setNextDvId(long nextDvId) {
		this.nextDvId = nextDvId;
	}
	public long getNextSequenceId() {
		return nextSequenceId;
	}
	public void setNextSequenceId(long nextSequenceId) {
		this.nextSequenceId = nextSequenceId;
	}
	public long getNextSequenceIdRange() {
		return nextSequenceIdRange;
	}
	public void setNextSequenceIdRange(long nextSequenceIdRange) {
		this.nextSequenceIdRange = nextSequenceIdRange;
	}
	
	public long getWsVersao() {
		return this.wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
}
