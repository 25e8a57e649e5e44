/*
 * Ties the IRotaUsuarioConsulta query to the EntityManager given at construction.
 * SerializationConsulta keeps that manager in the manager field, which the query classes in this
 * package use to run their searches.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.IRotaUsuarioConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

/**
 * A implementação da interface está incompleta!
 */
public class RotaUsuarioConsulta extends SerializationConsulta implements IRotaUsuarioConsulta {

	public RotaUsuarioConsulta(EntityManager em) {
		super(em);
	}

	@Override
	public void usuario(Usuario usuario) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void vigencia(Date data) {
		throw new RuntimeException("Não implementado");
	}

}
