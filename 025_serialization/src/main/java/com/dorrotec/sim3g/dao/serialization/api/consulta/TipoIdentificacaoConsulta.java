/*
 * Provides the ITipoIdentificacaoConsulta query with no filters of its own. All its behaviour
 * comes from SerializationConsulta, built on the EntityManager passed to the constructor.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.ITipoIdentificacaoConsulta;

/**
 * Consulta tipo de identificacao
 * 
 * @see ITipoIdentificacaoConsulta
 * 
 */
public class TipoIdentificacaoConsulta extends SerializationConsulta implements ITipoIdentificacaoConsulta {

	public TipoIdentificacaoConsulta(EntityManager em) {
		super(em);
	}
}
