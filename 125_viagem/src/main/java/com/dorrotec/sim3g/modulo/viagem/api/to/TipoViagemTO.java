/*
 * Holds an editable grid row for a travel type and copies its grid id, descricao and idnAtivo onto
 * a TipoViagem entity; the no-argument toEntity builds a fresh entity and delegates to the
 * one-argument form.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TipoViagemTO extends ASlickGridKey {

	private String descricao;
	private byte idnAtivo;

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
	public TipoViagem toEntity() { return toEntity(new TipoViagem()); }

	@Override
	public TipoViagem toEntity(IPrimaryKey entity) {
		TipoViagem tv = (TipoViagem) entity;
		tv.setPK(getId());
		tv.setDescricao(this.descricao);
		tv.setIdnAtivo(getIdnAtivo());
		return tv;
	}

}
