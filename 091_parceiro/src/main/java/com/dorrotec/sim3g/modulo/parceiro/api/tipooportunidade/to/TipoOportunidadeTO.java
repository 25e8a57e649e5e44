/*
 * A slick-grid row holding a description and two byte flags, turned into a TipoOportunidade entity
 * by toEntity.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidade;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TipoOportunidadeTO extends ASlickGridKey {

	private String descricao;

	private byte idnAtivo;

	private byte idnPadrao;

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

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	@Override
	public IPrimaryKey toEntity() {
		return this.toEntity(new TipoOportunidade());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		TipoOportunidade ent = (TipoOportunidade) entity;

		ent.setPK(this.getId());
		ent.setDescricao(this.getDescricao());
		ent.setIdnAtivo(this.getIdnAtivo());
		ent.setIdnPadrao(this.getIdnPadrao());

		return ent;
	}

}
