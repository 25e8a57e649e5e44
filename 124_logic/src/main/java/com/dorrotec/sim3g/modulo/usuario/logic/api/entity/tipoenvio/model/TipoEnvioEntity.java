package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipoenvio.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * Fields are protected and have no setters. The factory in this package fills them directly.
 */
public class TipoEnvioEntity implements IEntity<TipoEnvioEntity> {

	protected long pk;
	protected String descricao;
	protected String sglTipo;
	protected boolean ativo;

	public TipoEnvioEntity() {
	}

	public TipoEnvioEntity(long pk, String descricao, String sglTipo, boolean ativo) {
		this.pk = pk;
		this.descricao = descricao;
		this.sglTipo = sglTipo;
		this.ativo = ativo;
	}

	/**
	 * @return - if active or not.
	 */
	public boolean isAtivo() {
		return ativo;
	}

	/**
	 * Returns the description of the shipment type
	 * 
	 * @return The description itself.
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * Returns the acronym for the shipment type.
	 * 
	 * @return Acronym
	 */
	public String getSglTipo() {
		return sglTipo;
	}

	/**
	 * Identity comes from pk alone.
	 */
	public Identity<TipoEnvioEntity> getId() {
		return Identity.createFrom(pk);
	}
}
