/*
 * Audited bean tying a Usuario and a serial string to a WsDadoAcessoId and to two Begin/End pairs,
 * nextIdBegin with nextIdEnd and nextIdExtraBegin with nextIdExtraEnd, plus wsVersao. getPK and
 * setPK forward to idWsDadoAcessoSequence, and Envers records its revisions.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WsDadoAcessoSequence implements IPrimaryKey  {

	private static final long serialVersionUID = 1L;

	//==========================================================
	//			Atributos
	//==========================================================
	private long idWsDadoAcessoSequence;
	/**
	 * Points to the WsDadoAcessoId whose own wsDadoAcessoSequence field may point back here;
	 * setting this side does not update that one.
	 */
	private WsDadoAcessoId wsDadoAcessoId;
	private Usuario usuario;
	private String serial;
	/**
	 * Each Begin/End pair is only stored: no check keeps begin at or below end, so a pair such as
	 * 100 and 50 is accepted as given, and an unset pair reads 0 and 0.
	 */
	private long nextIdBegin;
	private long nextIdEnd;
	private long nextIdExtraBegin;
	private long nextIdExtraEnd;
	private long wsVersao;

	@Override
	public long getPK() {
		return this.getIdWsDadoAcessoSequence();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdWsDadoAcessoSequence(pkValue);
	}

	public long getIdWsDadoAcessoSequence() {
		return idWsDadoAcessoSequence;
	}
	public void setIdWsDadoAcessoSequence(long idWsDadoAcessoSequence) {
		this.idWsDadoAcessoSequence = idWsDadoAcessoSequence;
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
	public String getSerial() {
		return serial;
	}
	public void setSerial(String serial) {
		this.serial = serial;
	}
	public WsDadoAcessoId getWsDadoAcessoId() {
		return wsDadoAcessoId;
	}
	public void setWsDadoAcessoId(WsDadoAcessoId wsDadoAcessoId) {
		this.wsDadoAcessoId = wsDadoAcessoId;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
}
