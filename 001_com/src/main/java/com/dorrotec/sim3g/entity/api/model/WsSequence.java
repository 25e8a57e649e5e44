/*
 * Pairs a sequenceName with a sequenceValue under its own id, audited by Envers. The class only
 * stores the value and contains no increment logic. Advancing the value, and keeping concurrent
 * callers from reading the same value, depends on whoever calls setSequenceValue.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WsSequence implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idWsSequence;

	private String sequenceName;

	private long sequenceValue;

	public long getPK() {
		return getIdWsSequence();
	}

	public void setPK(long idWsSequence) {
		this.setIdWsSequence(idWsSequence);
	}

	public long getIdWsSequence() {
		return this.idWsSequence;
	}

	public void setIdWsSequence(long idWsSequence) {
		this.idWsSequence = idWsSequence;
	}

	public String getSequenceName() {
		return this.sequenceName;
	}

	public void setSequenceName(String sequenceName) {
		this.sequenceName = sequenceName;
	}

	public long getSequenceValue() {
		return this.sequenceValue;
	}

	public void setSequenceValue(long sequenceValue) {
		this.sequenceValue = sequenceValue;
	}
}
