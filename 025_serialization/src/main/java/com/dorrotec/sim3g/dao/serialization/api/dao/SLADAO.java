/*
 * Binds the PocketDAO base to the SLA entity and hands out a new SLAValidacao on every
 * getValidador call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISLADAO;
import com.dorrotec.sim3g.entity.api.model.chamado.SLA;
import com.dorrotec.sim3g.validation.api.entity.SLAValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class SLADAO extends PocketDAO implements ISLADAO {
	@Override
	public Class getAcessedClass() {
		return SLA.class;
	}

	/**
	 * No state is shared between returned validators.
	 */
	public EntityValidator getValidador() {
		return new SLAValidacao();
	}
}
