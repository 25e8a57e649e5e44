package com.dorrotec.sim3g.modulo.parceiro.logic.api.etapa.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * An opportunity stage (etapa) as the logic layer sees it; opportunities refer to it through its
 * Identity.
 */
public class EtapaEntity implements IEntity<EtapaEntity> {

	private long pk;

	public EtapaEntity(long pk) {
		this.pk = pk;
	}

	@Override
	public Identity<EtapaEntity> getId() {
		return new Identity<EtapaEntity>(pk);
	}
}
