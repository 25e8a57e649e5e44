/*
 * Grid row for an agenda classification that maps onto an AgendaClassificacao entity; toEntity()
 * fills a new entity, toEntity(IPrimaryKey) fills a given one.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.AgendaClassificacao;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class AgendaClassTO extends ASlickGridKey {
	private String descricao;
	private byte idnAtivo;

	@Override
	public AgendaClassificacao toEntity() {
		return this.toEntity(new AgendaClassificacao());
	}

	@Override
	public AgendaClassificacao toEntity(IPrimaryKey entity) {
		// The entity's key comes from the grid key's getId(), and descricao and idnAtivo overwrite
		// whatever the passed entity held; any other entity type makes the cast throw
		// ClassCastException.
		AgendaClassificacao ac = (AgendaClassificacao) entity;
		ac.setPK(this.getId());
		ac.setDescricao(this.descricao);
		ac.setIdnAtivo(this.getIdnAtivo());
		return ac;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

}
