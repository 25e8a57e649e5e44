/*
 * A persistable, Envers-audited bean pairing an identity and a version number with a nextId
 * counter and a link to a WSViagemSequence. The link and its reverse on WSViagemSequence are
 * separate fields, so each side must be set on its own.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WSViagemId implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private long wsVersao;
	private long idWSViagemId;
	private long nextId;
	private WSViagemSequence wsViagemSequence;
	
	public long getIdWSViagemId() {
		return idWSViagemId;
	}
	public void setIdWSViagemId(long idWSViagemId) {
		this.idWSViagemId = idWSViagemId;
	}
	public long getNextId() {
		return nextId;
	}
	public void setNextId(long nextId) {
		this.nextId = nextId;
	}
	public WSViagemSequence getWsViagemSequence() {
		return wsViagemSequence;
	}
	public void setWsViagemSequence(WSViagemSequence wsViagemSequence) {
		this.wsViagemSequence = wsViagemSequence;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Delegates to getIdWSViagemId, so a subclass that overrides that getter changes the key too.
	 */
	@Override
	public long getPK() {
		return this.getIdWSViagemId();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdWSViagemId(pkValue);
	}

}
