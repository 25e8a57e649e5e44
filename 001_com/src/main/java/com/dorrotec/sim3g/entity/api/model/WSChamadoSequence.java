/*
 * A persistable, Envers-audited bean that stores two numeric ranges, a next range and an extra
 * range, each as a begin and an end value. It also keeps a serial string, a linked Usuario and a
 * linked WSChamadoId. No setter compares the bounds, so a begin greater than its end, or
 * overlapping ranges, are stored exactly as given.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WSChamadoSequence implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private long wsVersao;
	private long idWSChamadoSequence;
	/**
	 * All four bounds are primitive longs, so an unset range reads as 0 to 0 rather than null.
	 */
	private long nextBegin;
	private long nextEnd;
	private long extraBegin;
	private long extraEnd;
	private String serial;
	/**
	 * Both references stay null until set, and each getter returns the same instance its setter
	 * stored.
	 */
	private Usuario usuario;
	private WSChamadoId wsChamadoId;
	/**
	 * The primary key is idWSChamadoSequence, the same field that getIdWSChamadoSequence and
	 * setIdWSChamadoSequence use.
	 */
	@Override
	public long getPK() {
		return this.idWSChamadoSequence;
	}
	@Override
	public void setPK(long pkValue) {
		this.idWSChamadoSequence = pkValue;
	}
	public long getIdWSChamadoSequence() {
		return idWSChamadoSequence;
	}
	public void setIdWSChamadoSequence(long idWSChamadoSequence) {
		this.idWSChamadoSequence = idWSChamadoSequence;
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
	public WSChamadoId getWsChamadoId() {
		return wsChamadoId;
	}
	public void setWsChamadoId(WSChamadoId wsChamadoId) {
		this.wsChamadoId = wsChamadoId;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
