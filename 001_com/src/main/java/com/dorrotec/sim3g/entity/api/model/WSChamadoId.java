/*
 * Audited record that pairs a WSChamadoSequence reference with a long nextId and wsVersao under
 * its own long id. getPK and setPK read and write idWSChamadoId directly instead of calling its
 * accessors, which has the same effect because both touch the one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WSChamadoId implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idWSChamadoId;
	private WSChamadoSequence wsChamadoSequence;
	/**
	 * Plain stored value: nothing in this class increments it, so advancing nextId is left to
	 * whoever calls setNextId.
	 */
	private long nextId;
	private long wsVersao;
	
	@Override
	public long getPK() {
		return this.idWSChamadoId;
	}

	@Override
	public void setPK(long valor) {
		this.idWSChamadoId = valor;
	}

	public long getIdWSChamadoId() {
		return idWSChamadoId;
	}

	public void setIdWSChamadoId(long idWSChamadoId) {
		this.idWSChamadoId = idWSChamadoId;
	}

	
	public long getNextId() {
		return nextId;
	}

	public void setNextId(long nextId) {
		this.nextId = nextId;
	}

	public WSChamadoSequence getWsChamadoSequence() {
		return wsChamadoSequence;
	}

	public void setWsChamadoSequence(WSChamadoSequence wsChamadoSequence) {
		this.wsChamadoSequence = wsChamadoSequence;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	

	

}
