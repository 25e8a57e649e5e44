/*
 * Query for contact persons on the serialization EntityManager. Filtering by Local runs an
 * equality search on the local property and stores the hits with setaLista, while filtering by
 * name throws DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.sim3g.dao.api.consulta.IContatoPessoaConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;

public class ContatoPessoaConsulta extends SerializationConsulta implements IContatoPessoaConsulta {
	
	public ContatoPessoaConsulta(EntityManager em) {
		super(em);
	}
	
	@Override
	public void nome(String nome, boolean iniciaCom) throws DAOException {
		throw new DAOException("Não implementado...");
	}
	
	@Override
	public void local(Local local) throws DAOException {
		// A PersistenceException from the search is rethrown wrapped in DAOException, the only
		// checked exception this method declares.
		try {
			setaLista(manager.search(CriterionUtil.eq("local", local)));
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}
	
}
