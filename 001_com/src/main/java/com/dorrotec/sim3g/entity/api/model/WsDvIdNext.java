/*
 * Audited bean with no references holding nextDvId, nextSequenceId, nextSequenceIdRange and
 * wsVersao under idWsDvIdNext, with the same fields as WsDadoAcessoIdNext.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WsDvIdNext implements IPrimaryKey  {

	private static final long serialVersionUID = 1L;

	//==========================================================
	//			Atributos
	//==========================================================
	private long idWsDvIdNext;
	/**
	 * Counters are plain longs that default to 0 and are never advanced by this class.
	 */
	private long nextDvId;
	private long nextSequenceId;
	private long nextSequenceIdRange;
	private long wsVersao;

	@Override
	public long getPK() {
		// Reads the field directly rather than through getIdWsDvIdNext; the result is the same,
		// but a change to that getter would not reach getPK.
		return this.idWsDvIdNext;
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdWsDvIdNext(pkValue);
	}
	
	public long getIdWsDvIdNext() {
		return idWsDvIdNext;
	}
	public void setIdWsDvIdNext(long idWsDvIdNext) {
		this.idWsDvIdNext = idWsDvIdNext;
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
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
}
