/*
 * A persistable, Envers-audited bean that stores a next range and an extra range as begin and end
 * pairs, a serial string, a linked Usuario and a linked WSViagemId. The setters do no checks, so
 * reversed or overlapping bounds are kept as given. The primary key is exposed through getPK and
 * setPK, which delegate to the identity accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WSViagemSequence implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private long wsVersao;
	private long idWSViagemSequence;
	/**
	 * Unset bounds read as 0 because they are primitive longs, never null.
	 */
	private long nextBegin;
	private long nextEnd;
	private long extraBegin;
	private long extraEnd;
	private String serial;
	private Usuario usuario;
	/**
	 * Setting this does not update the WSViagemId's own wsViagemSequence field; both directions
	 * must be set by the caller.
	 */
	private WSViagemId wsViagemId;
	
	public long getIdWSViagemSequence() {
		return idWSViagemSequence;
	}
	public void setIdWSViagemSequence(long idWSViagemSequence) {
		this.idWSViagemSequence = idWSViagemSequence;
	}
	public long getNextBegin() {
		return nextBegin;
	}
	public void setNextBegin(long nextBegin) {
		this.nextBegin = nextBegin;
	}
	public long getNextEnd() {
		return nextEnd;
	}
	public void setNextEnd(long nextEnd) {
		this.nextEnd = nextEnd;
	}
	public long getExtraBegin() {
		return extraBegin;
	}
	public void setExtraBegin(long extraBegin) {
		this.extraBegin = extraBegin;
	}
	public long getExtraEnd() {
		return extraEnd;
	}
	public void setExtraEnd(long extraEnd) {
		this.extraEnd = extraEnd;
	}
	public String getSerial() {
		return serial;
	}
	public void setSerial(String serial) {
		this.serial = serial;
	}
	public Usuario getUsuario() {
		return usuario;
	}
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
	public WSViagemId getWsViagemId() {
		return wsViagemId;
	}
	public void setWsViagemId(WSViagemId wsViagemId) {
		this.wsViagemId = wsViagemId;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	/**
	 * Going through the getter and setter means an override of either one also changes what the
	 * key methods return.
	 */
	@Override
	public long getPK() {
		return this.getIdWSViagemSequence();
	}
	@Override
	public void setPK(long pkValue) {
		this.setIdWSViagemSequence(pkValue);
	}

}
