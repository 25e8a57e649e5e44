/*
 * Maps a Motivo entity to a grid row and back, copying the primary key (kept by the ASlickGridKey
 * superclass), descricao and idnAtivo in both directions. The constructor reads from an entity,
 * and toEntity writes into either a new Motivo or one supplied by the caller.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Motivo;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class MotivoTO extends ASlickGridKey {
	private String descricao;
	private byte idnAtivo;

	public MotivoTO() {
	}

	/**
	 * The parameter is cast to Motivo, so passing any other IPrimaryKey type throws
	 * ClassCastException.
	 */
	public MotivoTO(IPrimaryKey ipk) {
		Motivo motivo = (Motivo) ipk;
		this.setId(motivo.getPK());
		this.setDescricao(motivo.getDescricao());
		this.setIdnAtivo(motivo.getIdnAtivo());
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new Motivo());
	}

	/**
	 * Overwrites the key, descricao and idnAtivo of the given entity and returns that same
	 * instance; the no-argument form passes a fresh Motivo here.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		Motivo motivo = (Motivo) entity;
		motivo.setPK(this.getId());
		motivo.setDescricao(this.getDescricao());
		motivo.setIdnAtivo(this.getIdnAtivo());
		
		return motivo;
	}
}
