/*
 * A grid row for a color group that copies its id, description and active flag onto a GrupoCor
 * entity.
 */
package com.dorrotec.sim3g.modulo.produto.api.grupocor.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.GrupoCor;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class GrupoCorTO extends ASlickGridKey {

	private String descricao;
	private byte idnAtivo;

	public GrupoCorTO(){
		super();
	}

	@Override
	public GrupoCor toEntity() {
		return toEntity(new GrupoCor());
	}

	@Override
	public GrupoCor toEntity(IPrimaryKey i) {
		GrupoCor entity = (GrupoCor) i;
		entity.setPK(this.getId());
		entity.setDescricao(this.descricao);
		entity.setIdnAtivo(this.getIdnAtivo());
		return entity;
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
