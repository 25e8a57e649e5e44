/*
 * Audited bean linking a Usuario, a serial string and a WsDvId to two Begin/End pairs, nextIdBegin
 * with nextIdEnd and nextIdExtraBegin with nextIdExtraEnd, plus wsVersao, with the same field set
 * as WsDadoAcessoSequence. getPK and setPK forward to idWsDvIdSequence.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WsDvIdSequence implements IPrimaryKey  {

	private static final long serialVersionUID = 1L;

	//==========================================================
	//			Atributos
	//==========================================================
	private long idWsDvIdSequence;
	/**
	 * Other side of the wsDvIdSequence field in WsDvId; the setters on either class touch only
	 * their own field.
	 */
	private WsDvId wsDvId;
	/**
	 * usuario and serial are null until set; nothing here requires either to be present.
	 */
	private Usuario usuario;
	private String serial;
	/**
	 * Begin/End values are accepted with no ordering check, so a begin of 10 with an end of 5 is
	 * stored unchanged.
	 */
	private long nextIdBegin;
	private long nextIdEnd;
	private long nextIdExtraBegin;
	private long nextIdExtraEnd;
	private long wsVersao;

	@Override
	public long getPK() {
		return this.getIdWsDvIdSequence();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdWsDvIdSequence(pkValue);
	}

	public long getIdWsDvIdSequence() {
		return idWsDvIdSequence;
	}
	public void setIdWsDvIdSequence(long idWsDvIdSequence) {
		this.idWsDvIdSequence = idWsDvIdSequence;
	}
	public long getNextIdBegin() {
		return nextIdBegin;
	}
	public void setNextIdBegin(long nextIdBegin) {
		this.nextIdBegin = nextIdBegin;
	}
	public long getNextIdEnd() {
		return nextIdEnd;
	}
	public void setNextIdEnd(long nextIdEnd) {
		this.nextIdEnd = nextIdEnd;
	}
	public long getNextIdExtraBegin() {
		return nextIdExtraBegin;
	}
	public void setNextIdExtraBegin(long nextIdExtraBegin) {
		this.nextIdExtraBegin = nextIdExtraBegin;
	}
	public long getNextIdExtraEnd() {
		return nextIdExtraEnd;
	}
	public void setNextIdExtraEnd(long nextIdExtraEnd) {
		this.nextIdExtraEnd = nextIdExtraEnd;
	}
	public Usuario getUsuario() {
		return usuario;
	}
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
	public WsDvId getWsDvId() {
		return wsDvId;
	}
	public void setWsDvId(WsDvId wsDvId) {
		this.wsDvId = wsDvId;
	}
	public String getSerial() {
		return serial;
	}
	public void setSerial(String serial) {
		this.serial = serial;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
}
