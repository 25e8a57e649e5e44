/*
 * Telephone query for contact persons that takes all its behavior from SerializationConsulta over
 * the given EntityManager and declares no filters of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.IContatoPessoaTelefoneConsulta;

public class ContatoPessoaTelefoneConsulta extends SerializationConsulta implements IContatoPessoaTelefoneConsulta {
	
	public ContatoPessoaTelefoneConsulta(EntityManager em) {
		super(em);
	}
	
}
