/*
 * Maps a TipoJustificativaPonto entity, with its description and active flag, to a grid row and
 * back. The entity constructor reuses the entity key as the grid id and marks the row as
 * persisted. toEntity() fills a new entity through toEntity(entity).
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaPonto;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TipoJustificativaPontoTO extends ASlickGridKey {
	
	private String descricao;
	private byte idnAtivo;
	
	
	public TipoJustificativaPontoTO(IPrimaryKey IPK) {
		TipoJustificativaPonto tjp = (TipoJustificativaPonto)IPK;
		this.descricao = tjp.getDescricao();
		this.idnAtivo = tjp.getIdnAtivo();
		this.setId(tjp.getPK());
		this.setIdnPersistido(true);
	}
	
	public TipoJustificativaPontoTO() {}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new TipoJustificativaPonto());
	}

	/**
	 * Overwrites the description, active flag and key on the entity it is given and returns that
	 * same object. Any other entity type fails the cast with ClassCastException.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		
		TipoJustificativaPonto tjp = (TipoJustificativaPonto)entity;
		tjp.setDescricao(this.descricao);
		tjp.setIdnAtivo(this.idnAtivo);
		tjp.setPK(this.getId());
		
		return tjp;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
}
