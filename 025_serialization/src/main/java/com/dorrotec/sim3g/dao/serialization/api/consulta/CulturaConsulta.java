/*
 * Cultura query that contributes only a constructor, so all of its query behavior comes from
 * SerializationConsulta over the given EntityManager.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.ICulturaConsulta;

public class CulturaConsulta extends SerializationConsulta implements ICulturaConsulta {
	
	public CulturaConsulta(EntityManager em) {
		super(em);
	}
	
}
