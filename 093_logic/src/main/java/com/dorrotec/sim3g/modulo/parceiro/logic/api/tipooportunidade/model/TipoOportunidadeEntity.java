package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipooportunidade.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * An opportunity type as the logic layer sees it; opportunities refer to it through its Identity.
 */
public class TipoOportunidadeEntity implements IEntity<TipoOportunidadeEntity> {

	private long pk;

	public TipoOportunidadeEntity(long pk) {
		this.pk = pk;
	}

	@Override
	public Identity<TipoOportunidadeEntity> getId() {
		return new Identity<TipoOportunidadeEntity>(pk);
	}
}
