/*
 * Query for contato identificação that adds nothing to SerializationConsulta. Every operation it
 * offers comes from that inherited class, working over the EntityManager passed in.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.IContatoIdentificacaoConsulta;

public class ContatoIdentificacaoConsulta extends SerializationConsulta implements IContatoIdentificacaoConsulta {
	
	public ContatoIdentificacaoConsulta(EntityManager em) {
		super(em);
	}
	
}
