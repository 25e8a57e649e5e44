/*
 * Binds the generic PocketDAO behaviour to DiaSemanaLaboral. It reports that entity class and
 * returns a new DiaSemanaLaboralValidacao on each getValidador call, and it has no queries of its
 * own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDiaSemanaLaboralDAO;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaLaboral;
import com.dorrotec.sim3g.validation.api.entity.DiaSemanaLaboralValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class DiaSemanaLaboralDAO extends PocketDAO implements IDiaSemanaLaboralDAO {

	public EntityValidator getValidador() {
		return new DiaSemanaLaboralValidacao();
	}

	public Class getAcessedClass() {
		return DiaSemanaLaboral.class;
	}

}
