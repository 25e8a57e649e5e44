/*
 * Adds no filters of its own to SerializationConsulta; it only binds the given EntityManager to
 * the inherited behaviour.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.ILocalEmailConsulta;

public class LocalEmailConsulta extends SerializationConsulta implements ILocalEmailConsulta {

	public LocalEmailConsulta(EntityManager em) {
		super(em);
	}

}
