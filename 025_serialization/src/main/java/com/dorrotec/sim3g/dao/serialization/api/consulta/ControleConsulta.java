/*
 * Controle query over the serialization EntityManager. somenteAndroid and funcionalidade accept
 * their calls and return without altering the inherited query state, so the id set passed in is
 * ignored.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.IControleConsulta;

import java.util.Set;

public class ControleConsulta extends SerializationConsulta implements IControleConsulta {

	public ControleConsulta(EntityManager em) {
		super(em);
	}

	public void somenteAndroid() {
	}

	@Override
	public void funcionalidade(Set<Long> ids) {
	}

}
