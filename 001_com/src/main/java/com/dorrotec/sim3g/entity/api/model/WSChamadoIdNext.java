/*
 * A persistable bean holding an identity, a version number and three long counters: nextChamadoId,
 * nextSequenceId and nextSequenceIdRange. Nothing here computes or checks them, so callers set and
 * read each value directly, and all of them start at 0. @Audited makes Hibernate Envers keep a
 * revision history of changes to it.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WSChamadoIdNext implements IPrimaryKey {

	/**
	 * Fixed at 1, so instances serialized before a field change still deserialize instead of
	 * failing on a mismatched class version.
	 */
	private static final long serialVersionUID = 1L;

	private long wsVersao;
	private long idWSChamadoIdNext;
	private long nextChamadoId;
	private long nextSequenceId;
	private long nextSequenceIdRange;

	/**
	 * getPK and setPK use the same field as getIdWSChamadoIdNext and setIdWSChamadoIdNext, so both
	 * pairs always see one value.
	 */
	@Override
	public long getPK() {
		return this.idWSChamadoIdNext;
	}
	@Override
	public void setPK(long pkValue) {
		this.idWSChamadoIdNext = pkValue;
	}
	public long getIdWSChamadoIdNext() {
		return idWSChamadoIdNext;
	}
	public void setIdWSChamadoIdNext(long idWSChamadoIdNext) {
		this.idWSChamadoIdNext = idWSChamadoIdNext;
	}
	public long getNextChamadoId() {
		return nextChamadoId;
	}
	public void setNextChamadoId(long nextChamadoId) {
		this.nextChamadoId = nextChamadoId;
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
