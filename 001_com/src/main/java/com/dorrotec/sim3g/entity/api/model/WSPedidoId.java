/*
 * A persistable, Envers-audited bean pairing an identity and a version number with a nextId
 * counter and a link to a WSPedidoSequence. WSPedidoSequence holds a link back to WSPedidoId, but
 * neither setter updates the other side. A caller that needs both directions must set each one.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WSPedidoId implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long wsVersao;
	private long idWSPedidoId;
	private long nextId;
	private WSPedidoSequence wsPedidoSequence;
	
	
	@Override
	public long getPK() {
		return this.idWSPedidoId;
	}
	@Override
	public void setPK(long pkValue) {
		this.idWSPedidoId = pkValue;
	}
	public long getIdWSPedidoId() {
		return idWSPedidoId;
	}
	public void setIdWSPedidoId(long idWSPedidoId) {
		this.idWSPedidoId = idWSPedidoId;
	}
	public long getNextId() {
		return nextId;
	}
	public void setNextId(long nextId) {
		this.nextId = nextId;
	}
	public WSPedidoSequence getWsPedidoSequence() {
		return wsPedidoSequence;
	}
	public void setWsPedidoSequence(WSPedidoSequence wsPedidoSequence) {
		this.wsPedidoSequence = wsPedidoSequence;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
