/*
 * Grid row for a partner group that converts to a GrupoParceiro: toEntity() passes a new
 * GrupoParceiro to the overload, which casts its argument, sets the key from the inherited getId()
 * and copies the description and the active flag.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class GrupoTO extends ASlickGridKey {
	private String descricao;
	private byte idnAtivo;

	@Override
	public GrupoParceiro toEntity() {
		return toEntity(new GrupoParceiro());
	}

	@Override
	public GrupoParceiro toEntity(IPrimaryKey entity) {
		GrupoParceiro gp = (GrupoParceiro) entity;
		gp.setPK(getId());
		gp.setDescricao(descricao);
		gp.setIdnAtivo(getIdnAtivo());
		return gp;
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
