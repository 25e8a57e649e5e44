/*
 * Grid row for an education level that converts back to an Escolaridade: the no-argument toEntity
 * builds a new entity and hands it to the overload, which writes the description, the active flag
 * and the id inherited from ASlickGridKey onto it.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Escolaridade;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class EscolaridadeTO extends ASlickGridKey {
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
	public Escolaridade toEntity() {
		return toEntity(new Escolaridade());
	}

	@Override
	public Escolaridade toEntity(IPrimaryKey entity) {
		Escolaridade es = (Escolaridade) entity;
		es.setDescricao(descricao);
		es.setIdnAtivo(idnAtivo);
		es.setPK(getId());
		return es;
	}

}
