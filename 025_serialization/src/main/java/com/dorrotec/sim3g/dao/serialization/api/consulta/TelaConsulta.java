/*
 * Ties the ITelaConsulta query for screens to the EntityManager given at construction, which
 * SerializationConsulta keeps in its manager field.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.ITelaConsulta;

import java.util.Set;

/**
 * Consulta de tela
 * 
 * @see ITelaConsulta
 * 
 */
public class TelaConsulta extends SerializationConsulta implements ITelaConsulta {

	public TelaConsulta(EntityManager em) {
		super(em);
	}

	public void somenteAndroid() {

	}

	@Override
	public void funcionalidade(Set<Long> idHorIsolado) {

	}

}
