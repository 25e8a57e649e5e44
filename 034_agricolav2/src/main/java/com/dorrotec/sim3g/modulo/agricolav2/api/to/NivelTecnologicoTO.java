/*
 * Moves technological-level records between NivelTecnologico entities and grid rows keyed through
 * ASlickGridKey. The id, description and active flag are copied in each direction.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class NivelTecnologicoTO extends ASlickGridKey {

	private String descricao;
	private byte idnAtivo;
	
	public NivelTecnologicoTO() {
		
	}

	/**
	 * The argument must be a NivelTecnologico, because any other IPrimaryKey type fails the cast
	 * with ClassCastException.
	 */
	public NivelTecnologicoTO(IPrimaryKey entity) {
		NivelTecnologico nt = (NivelTecnologico) entity;
		this.setId(nt.getPK());
		this.descricao = nt.getDescricao();
		this.setIdnAtivo(nt.getIdnAtivo());
	}

	@Override
	public NivelTecnologico toEntity() {
		return this.toEntity(new NivelTecnologico());
	}

	/**
	 * Writes into the given entity and returns it, overwriting the entity's key with this row's
	 * id.
	 */
	@Override
	public NivelTecnologico toEntity(IPrimaryKey entity) {
		NivelTecnologico nt = (NivelTecnologico) entity;
		nt.setPK(getId());
		nt.setDescricao(this.descricao);
		nt.setIdnAtivo(this.getIdnAtivo());
		return nt;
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

}
