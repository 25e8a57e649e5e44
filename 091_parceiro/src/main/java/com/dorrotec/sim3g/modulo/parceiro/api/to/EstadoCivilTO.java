/*
 * Grid row for a marital status that converts to an EstadoCivil entity, carrying a description and
 * two byte flags. toEntity() passes a new EstadoCivil to toEntity(IPrimaryKey), which sets the key
 * from the inherited getId() and copies the three fields.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.EstadoCivil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class EstadoCivilTO extends ASlickGridKey {
	private String descricao;
	private byte idnAtivo;
	private byte idnPossuiConjuge;

	@Override
	public EstadoCivil toEntity() {
		return toEntity(new EstadoCivil());
	}

	@Override
	public EstadoCivil toEntity(IPrimaryKey entity) {
		// The cast throws ClassCastException for any other entity type, so callers must pass an
		// EstadoCivil; its existing values are overwritten, the key included.
		EstadoCivil to = (EstadoCivil) entity;
		to.setPK(getId());
		to.setDescricao(descricao);
		to.setIdnAtivo(getIdnAtivo());
		to.setIdnPossuiConjuge(getIdnPossuiConjuge());
		return to;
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

	public byte getIdnPossuiConjuge() {
		return idnPossuiConjuge;
	}

	public void setIdnPossuiConjuge(byte idnPossuiConjuge) {
		this.idnPossuiConjuge = idnPossuiConjuge;
	}

}
