package com.dorrotec.sim3g.modulo.viagem.logic.api.motivo;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * Domain entity for a trip reason: its key, description and whether it is active.
 */
public class MotivoEntity implements IEntity<MotivoEntity> {

	long pk;
	String descricao;
	boolean ativo;

	/**
	 * Package-private, so only the factory in this package creates instances.
	 */
	MotivoEntity(final long pk, final String descricao, final boolean ativo) {
		this.pk = pk;
		this.descricao = descricao;
		this.ativo = ativo;
	}

	public Identity<MotivoEntity> getId() {
		return new Identity<MotivoEntity>(pk);
	}
}
