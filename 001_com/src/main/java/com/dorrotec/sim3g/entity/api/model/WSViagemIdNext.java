/*
 * A persistable bean holding an identity, a version number and three long counters: nextViagemId,
 * nextSequenceId and nextSequenceIdRange. It holds no logic, so any rule tying the counters
 * together is up to the callers, and each counter starts at 0. @Audited makes Hibernate Envers
 * track its revisions.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WSViagemIdNext implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private long wsVersao;
	private long idWSViagemIdNext;
	private long nextViagemId;
	private long nextSequenceId;
	private long nextSequenceIdRange;
	public long getIdWSViagemIdNext() {
		return idWSViagemIdNext;
	}
	public void setIdWSViagemIdNext(long idWSViagemIdNext) {
		this.idWSViagemIdNext = idWSViagemIdNext;
	}
	public long getNextViagemId() {
		return nextViagemId;
	}
	public void setNextViagemId(long nextViagemId) {
		this.nextViagemId = nextViagemId;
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
	/**
	 * The key accessors delegate to getIdWSViagemIdNext and setIdWSViagemIdNext, so both views of
	 * the identity stay the same.
	 */
	@Override
	public long getPK() {
		return this.getIdWSViagemIdNext();
	}
	@Override
	public void setPK(long pkValue) {
		this.setIdWSViagemIdNext(pkValue);
	}

}
