/*
 * Ties the IRotaRealizadaConsulta query to the EntityManager given at construction.
 * SerializationConsulta keeps that manager in the manager field, which the query classes here use
 * to run searches.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.IRotaRealizadaConsulta;

import java.util.Date;

/**
 * A implementação da interface está incompleta!
 */
public class RotaRealizadaConsulta extends SerializationConsulta implements IRotaRealizadaConsulta {

	public RotaRealizadaConsulta(EntityManager em) {
		super(em);
	}

	@Override
	public void data(Date data) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void dataInicio(Date data) {
		throw new RuntimeException("Não implementado");
	}

}
