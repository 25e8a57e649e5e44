/*
 * A persistable, Envers-audited bean that stores a next range and an extra range, each as a begin
 * and an end value, together with a serial string, a linked Usuario and a linked WSPedidoId. The
 * setters accept any long, so a begin above its end is kept unchanged.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WSPedidoSequence implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private long wsVersao;
	private long idWSPedidoSequence;
	/**
	 * Primitive bounds default to 0, so an untouched range is 0 to 0 and can't be told apart from
	 * an explicitly set zero range.
	 */
	private long nextBegin;
	private long nextEnd;
	private long extraBegin;
	private long extraEnd;
	private String serial;
	private Usuario usuario;
	/**
	 * Setting this does not call setWsPedidoSequence on the given WSPedidoId, so the back link
	 * must be set separately.
	 */
	private WSPedidoId wsPedidoId;
	/**
	 * getPK and setPK share idWSPedidoSequence with its own getter and setter.
	 */
	@Override
	public long getPK() {
		return this.idWSPedidoSequence;
	}
	@Override
	public void setPK(long pkValue) {
		this.idWSPedidoSequence = pkValue;
	}
	public long getIdWSPedidoSequence() {
		return idWSPedidoSequence;
	}
	public void setIdWSPedidoSequence(long idWSPedidoSequence) {
		this.idWSPedidoSequence = idWSPedidoSequence;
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
	public WSPedidoId getWsPedidoId() {
		return wsPedidoId;
	}
	public void setWsPedidoId(WSPedidoId wsPedidoId) {
		this.wsPedidoId = wsPedidoId;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
