/*
 * Grid row for a commemorative-date type that holds a description and two byte flags, which
 * toEntity copies into a TipoDataComemorativa entity.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoDataComemorativa;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TipoDataComemorativaTO extends ASlickGridKey {

	private String descricao;
	private byte idnPadrao;
	private byte idnAtivo;

	@Override
	public IPrimaryKey toEntity() {
		return this.toEntity(new TipoDataComemorativa());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// Casts without a check, so any other entity type throws ClassCastException. It overwrites
		// the description, both flags and the key (taken from the inherited getId()) on the given
		// instance, then returns that same instance.
		TipoDataComemorativa tdc = (TipoDataComemorativa) entity;
		tdc.setDescricao(this.descricao);
		tdc.setIdnAtivo(this.getIdnAtivo());
		tdc.setIdnPadrao(this.getIdnPadrao());
		tdc.setPK(this.getId());
		return tdc;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

}
