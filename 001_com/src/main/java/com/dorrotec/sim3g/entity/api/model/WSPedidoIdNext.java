/*
 * A persistable bean holding an identity, a version number and three long counters: nextPedidoId,
 * nextSequenceId and nextSequenceIdRange. None is derived or validated here, so each keeps
 * whatever a caller last set, and all start at 0. @Audited makes Hibernate Envers record a
 * revision each time it changes.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WSPedidoIdNext implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long wsVersao;
	private long idWSPedidoIdNext;
	private long nextPedidoId;
	private long nextSequenceId;
	private long nextSequenceIdRange;

	/**
	 * The key accessors read and write idWSPedidoIdNext directly, matching getIdWSPedidoIdNext and
	 * setIdWSPedidoIdNext.
	 */
	@Override
	public long getPK() {
		return this.idWSPedidoIdNext;
	}
	@Override
	public void setPK(long pkValue) {
		this.idWSPedidoIdNext = pkValue;
	}
	public long getIdWSPedidoIdNext() {
		return idWSPedidoIdNext;
	}
	public void setIdWSPedidoIdNext(long idWSPedidoIdNext) {
		this.idWSPedidoIdNext = idWSPedidoIdNext;
	}
	public long getNextPedidoId() {
		return nextPedidoId;
	}
	public void setNextPedidoId(long nextPedidoId) {
		this.nextPedidoId = nextPedidoId;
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

	/**
	 * wsVersao is a plain long with no increment logic in this class, so it stays 0 until a caller
	 * sets it.
	 */
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
